#!/usr/bin/env bash
# Installs what the build needs on a clean machine (Debian's aapt2 and framework-res, the AARs), builds the files
# of src/main/java (less those the README names as staying out) with stubs/ and the R classes, and runs the tests. Extra arguments go to Maven.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt2 >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res
fi
python3 tools/android_deps.py fetch
mvn -B -Dstyle.color=never test "$@"
