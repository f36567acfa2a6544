#!/bin/sh
# Run by Maven (generate-sources) after the aars were copied to target/aars.
# Puts each aar's classes into target/classes (androidx.test ones into target/test-classes),
# compiles all resources with one aapt run into target/resources.ap_ + R sources,
# and writes Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")/.."
B=$PWD/target
rm -rf "$B/aar" "$B/generated-sources/r"
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r" "$B/tmp"
res="-S src/main/res" pkgs=""
for a in "$B"/aars/*.aar; do
  n=$(basename "$a" .aar) d="$B/aar/$n"
  mkdir -p "$d" && unzip -qo "$a" -d "$d"
  case $n in androidx.test*) cls="$B/test-classes" ;; *) cls="$B/classes" ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qn "$j" -d "$cls"
  done
  case $n in androidx.*) continue ;; esac # androidx res clash with the support libs' res
  [ -d "$d/res" ] && res="$res -S $d/res"
  [ -s "$d/R.txt" ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
assets=""; [ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk $res $assets \
  -J "$B/generated-sources/r" --extra-packages "${pkgs#:}" -F "$B/resources.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.bratalin.vvillage
P
