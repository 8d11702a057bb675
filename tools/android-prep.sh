#!/usr/bin/env bash
# Build preparation, run by Maven in generate-sources:
#  0. stage the sources: src/main/java and stubs/ less the files named in staging-list.txt (they don't compile yet)
#     -> target/staged-src and target/staged-stubs (hard links);
#  1. unpack the AARs that maven-dependency-plugin copied to target/aar-files (jetifying the pre-AndroidX ones), put
#     their classes into target/classes;
#  2. run Debian's aapt (v1) to make R.java (one full R for R_BASE_PACKAGE; a small R extending it for every AAR
#     package and every other R package that the staged sources name), a resource apk, and Robolectric's
#     test_config.properties.
# usage: android-prep.sh BASEDIR TARGETDIR APP_PACKAGE [R_BASE_PACKAGE]
set -euo pipefail
B=$1; T=$2; APP=$3; RBASE=${4:-$3}
FW=/usr/share/android-framework-res/framework-res.apk
TOOLS=$(cd "$(dirname "$0")" && pwd)
for tool in aapt unzip python3; do
  command -v $tool >/dev/null || { echo "missing $tool: apt-get install -y aapt android-framework-res unzip python3" >&2; exit 1; }
done
[ -f "$FW" ] || { echo "missing $FW: apt-get install -y android-framework-res" >&2; exit 1; }

# 0. staging
python3 "$TOOLS/stage.py" "$B" "$T"

# 1. one folder per AAR; drop res folders qualified -v30 and up (they use attributes and colours unknown to the
#    API-29 framework-res.apk that Debian's aapt links against)
rm -rf "$T/aars" "$T/aapt-extra-res"; mkdir -p "$T/aars" "$T/classes"
for aar in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$aar" .aar)"
  unzip -qq -o "$aar" -d "$d"
done
# pre-AndroidX libraries (their classes name android.support / android.arch) are jetified, as Gradle does; a marker
# newer than the AAR says it was done in an earlier build
old=()
for d in "$T"/aars/*/; do
  n=$(basename "$d"); aar="$T/aar-files/$n.aar"; case $n in androidx.*|android.arch.*|com.android.support.*) continue;; esac
  [ "$aar.jetified" -nt "$aar" ] && continue
  [ -f "$d/classes.jar" ] && [ "$(unzip -p "$d/classes.jar" | grep -acE 'android/(support|arch)/')" != 0 ] && old+=("$aar")
done
if [ ${#old[@]} -gt 0 ]; then
  java -cp "$T/jetifier/*" "$TOOLS/Jetify.java" "${old[@]}"
  for aar in "${old[@]}"; do d="$T/aars/$(basename "$aar" .aar)"; rm -rf "$d"; unzip -qq -o "$aar" -d "$d"; touch "$aar.jetified"; done
fi
for d in "$T"/aars/*/; do rm -rf "$d"/res/*-v3[0-9] "$d"/res/*-v[4-9][0-9]; done
python3 "$TOOLS/aar-res-fix.py" "$FW" "$T/aapt-extra-res" "$T"/aars/*/res

# AAR classes -> target/classes (first entry of every compile and test class path Maven builds)
for j in "$T"/aars/*/classes.jar "$T"/aars/*/libs/*.jar; do
  [ -f "$j" ] && unzip -qq -o "$j" -d "$T/classes"
done

# 2. aapt: the app's res first (it wins), then every AAR's res as overlays -> R.java + resources.ap_
GEN=$T/generated-sources/r; rm -rf "$GEN"; mkdir -p "$GEN"
res_args=(-S "$B/src/main/res"); pkgs=()
for d in "$T"/aars/*/; do
  [ -f "$d/AndroidManifest.xml" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
done
res_args+=(-S "$T/aapt-extra-res")
asset_args=(); [ -d "$B/src/main/assets" ] && asset_args=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FW" -J "$GEN" -F "$T/resources.ap_" --custom-package "$RBASE"

# small R classes: nested classes extend RBASE.R's (same ids; javac, kotlinc and the JVM resolve inherited statics)
APP_R="$GEN/${RBASE//.//}/R.java"
sed -i 's/^    public static final class /    public static class /' "$APP_R"
kinds=$(sed -n 's/^    public static class \([a-z_]*\) {.*/\1/p' "$APP_R")
pkgs+=("$APP"); pkgs+=($(cat "$T/r-packages.txt"))
for p in $(printf '%s\n' "${pkgs[@]}" | grep -vx "$RBASE" | sort -u); do
  if [ -f "$T/staged-src/${p//.//}/R.java" ] || [ -f "$T/staged-src/${p//.//}/R.kt" ]; then continue; fi
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"; echo "    private R() {}"
    for k in $kinds; do echo "    public static final class $k extends $RBASE.R.$k {}"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done

# 3. Robolectric (binary resources) reads /com/android/tools/test_config.properties from the class path
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP
P
