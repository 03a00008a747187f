#!/bin/bash
# Android part of the Maven build, run by exec-maven-plugin in generate-sources.
# Needs Debian packages: aapt android-framework-res unzip (and gcc for the stubs/jni stand-ins).
# In : src/main/{AndroidManifest.xml,res,assets}, stubs/jni/*.c,
#      AARs copied by maven-dependency-plugin to $T/aar/<scope>/*.aar
# Out: AAR classes.jar + libs/*.jar unzipped into $T/classes ($T/test-classes for test-scoped AARs)
#      $T/generated-sources/r/**/R.java   app R + one R per --extra-packages entry and per AAR with resources
#      $T/resources.ap_                   compiled resources, for Robolectric's binary resources mode
#      $T/test-classes/com/android/tools/test_config.properties   Robolectric's build-system API
#      $T/jni/lib<name>.so                empty stub per stubs/jni/<name>.c
set -euo pipefail
B=$1                 # ${project.basedir}
T=$2                 # ${project.build.directory}
pkgs=${3:-}          # extra packages that need an R class, ':'-separated
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

args=(-S "$B/src/main/res")
[ -d "$B/src/main/assets" ] && args+=(-A "$B/src/main/assets")
for aar in "$T"/aar/*/*.aar; do
  [ -e "$aar" ] || continue
  d=${aar%.aar}
  rm -rf "$d" && unzip -q -o "$aar" -d "$d"
  case $(basename "$(dirname "$aar")") in test) cls=$T/test-classes ;; *) cls=$T/classes ;; esac
  mkdir -p "$cls"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$cls"; fi
  done
  if [ -d "$d/res" ]; then
    args+=(-S "$d/res")
    # aapt2-only shorthand <id name="x"/> -> aapt1 form <item type="id" name="x"/>
    sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$d"/res/values*/*.xml 2>/dev/null || true
  fi
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then   # library code refers to its own R class
    p=$(grep -o '[[:space:]]package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    case ":$pkgs:" in *":$p:"*) ;; *) pkgs=${pkgs:+$pkgs:}$p ;; esac
  fi
done

rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" "${args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" ${pkgs:+--extra-packages "$pkgs"}

mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$B/src/main/AndroidManifest.xml" "$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"

mkdir -p "$T/jni"
for c in "$B"/stubs/jni/*.c; do
  if [ -f "$c" ]; then n=$(basename "$c" .c); gcc -shared -fPIC -o "$T/jni/lib$n.so" "$c"; fi
done
