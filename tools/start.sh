#!/usr/bin/env bash
# Starts the app under Robolectric from its manifest's launcher and runs the steps given, in order (README "Start"):
#   bash tools/start.sh [--activity CLASS] [--intent SPEC] [--application CLASS] [--qualifiers Q] [--login-cookie C]
#                       [-f STEPS_FILE] [STEP...]
# Steps: tap:TEXT  tap:#ID  tap:notification  type:TEXT  type:#ID=TEXT  copy:TEXT  intent:SPEC  push:KEY=VALUE...  back  home  wait N  shot:NAME
#        page:URL (the top activity's WebView goes to URL as on a tap on a link: its WebViewClient first)
# (see src/test/java/start/StartRunner.java). The local servers of stubs/ run while the app does.
# Prints what the screen shows after the steps (and at each shot) and writes the PNGs to target/start/.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt2 >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res
fi
python3 tools/android_deps.py fetch
mkdir -p target/start
rm -f target/start/*.png
steps=target/start/steps.txt
: > "$steps"
props=()
while [ $# -gt 0 ]; do
  case "$1" in
    --activity) props+=("-Dstart.activity=$2"); shift 2 ;;
    --intent) props+=("-Dstart.intent=$2"); shift 2 ;;
    --application) props+=("-Dstart.application=$2"); shift 2 ;;
    --qualifiers) props+=("-Dstart.qualifiers=$2"); shift 2 ;;
    --login-cookie) props+=("-Dstart.loginCookie=$2"); shift 2 ;;
    -f) cat "$2" >> "$steps"; echo >> "$steps"; shift 2 ;;
    *) printf '%s\n' "$1" >> "$steps"; shift ;;
  esac
done
# Robolectric's native graphics draw the PNGs; START_GRAPHICS=LEGACY prints the screen without drawing it.
# Activities get contexts of their own, with a display, as on a device (the preview reads its display in onCreate).
mvn -B -q -Dstyle.color=never test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false \
  -Drobolectric.graphicsMode="${START_GRAPHICS:-NATIVE}" -Drobolectric.createActivityContexts=true -Dstart.file="$PWD/$steps" "${props[@]}"
