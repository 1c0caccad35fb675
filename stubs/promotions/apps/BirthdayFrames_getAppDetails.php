{"canShowAd": "Y", "data": [
 {"appname": "Love Photo Album", "appicon": "http://127.0.0.1:8099/icons/love.png", "appurl": "market://search?q=pub:Renrenix%20Love%20Photo%20Album"},
 {"appname": "Waterfall Photo Frames", "appicon": "http://127.0.0.1:8099/icons/waterfall.png", "appurl": "market://search?q=pub:Renrenix%20Waterfall%20Photo%20Frames"},
 {"appname": "Wedding Photo Frames", "appicon": "http://127.0.0.1:8099/icons/wedding.png", "appurl": "market://search?q=pub:Renrenix%20Wedding%20Photo%20Frames"}
]}
