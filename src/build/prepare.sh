#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path, makes R and
# the resource apk with aapt, writes Robolectric's test_config.properties, and builds the engine
# stand-in's JNI library from stubs/jni.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/../.." && pwd)
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/native"

for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  case "$(basename "$aar")" in
    *monitor-*) out="$target/test-classes" ;;
    *) out="$target/classes" ;;
  esac
  tmp=$(mktemp)
  if unzip -p "$aar" classes.jar > "$tmp" 2>/dev/null && [ -s "$tmp" ]; then
    unzip -o -q "$tmp" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]
  fi
  rm -f "$tmp"
done

aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) -I "$framework" -F "$target/res.apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/res.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.cytanix.heshan.jingwu.app
PROPS

if [ -d "$base/stubs/jni" ]; then
  jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
  gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$target/native/libanyfishengine.so" "$base"/stubs/jni/*.c
fi
