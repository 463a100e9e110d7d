#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied, puts their
# classes on the class paths, and runs Debian's aapt over the app's and the AARs' resources for R
# and the resource apk that Robolectric reads (through com/android/tools/test_config.properties).
# usage: aars.sh AAR_DIR CLASSES TEST_CLASSES R_DIR RESOURCE_APK
set -euo pipefail
aars=$1 classes=$2 test_classes=$3 r_dir=$4 apk=$5
base=$(cd "$(dirname "$0")" && pwd)
cd "$aars"
for f in *.aar; do
    d="x/${f%.aar}"
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
done
res=() pkgs=''
for d in x/*; do
    case "$d" in
        x/androidx.test.*) out=$test_classes ;;
        *) out=$classes
           [ -d "$d/res" ] && res+=(-S "$d/res")
           p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
           pkgs="$pkgs:$p" ;;
    esac
    if [ -f "$d/classes.jar" ]; then
        mkdir -p "$out"
        unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
    fi
done
mkdir -p "$r_dir"
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    -M "$base/src/main/AndroidManifest.xml" -J "$r_dir" -F "$apk" \
    -S "$base/src/main/res" "${res[@]}" --extra-packages "${pkgs#:}"
mkdir -p "$test_classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.apps.infinityapps.profcalculator.pro\n' \
    "$base/src/main/AndroidManifest.xml" "$apk" > "$test_classes/com/android/tools/test_config.properties"
