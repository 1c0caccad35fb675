#!/bin/sh
# Stand-in for the maker's promotions and ad-flag server: serves this folder's fixed answer
# (apps/BirthdayFrames_getAppDetails.php) and its icons on 127.0.0.1:8099.
exec python3 -m http.server 8099 --bind 127.0.0.1 --directory "$(dirname "$0")"
