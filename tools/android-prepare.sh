#!/usr/bin/env bash
# Prepares the Android build for plain Maven (no Android SDK, no Gradle):
#   1. unpacks every AAR copied to AAR_FILES into AAR_DIR/<name>/ and extracts its jars into CLASSES_DIR;
#   2. runs Debian's aapt (v1) over the app's res plus every AAR's res, writing R.java for the app and for each
#      library package with resources, and the resources apk that Robolectric loads (with the app's assets, the
#      assets folder beside APP_RES).
# usage: android-prepare.sh MANIFEST APP_RES AAR_FILES AAR_DIR CLASSES_DIR OUT_JAVA OUT_AP_ [FRAMEWORK_APK]
set -euo pipefail
manifest=$1 app_res=$2 aar_files=$3 aar_dir=$4 classes_dir=$5 out_java=$6 out_apk=$7
framework=${8:-/usr/share/android-framework-res/framework-res.apk}
assets=$(dirname "$app_res")/assets
# AARs whose resources are not merged: the app uses only resource-free classes of them
no_res='pictureselector-*'

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$aar_dir" "$classes_dir"
shopt -s nullglob
for aar in "$aar_files"/*.aar; do
  d="$aar_dir/$(basename "$aar" .aar)"
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$aar" AndroidManifest.xml R.txt classes.jar res libs)
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$classes_dir" && jar xf "$j")
    done
    # androidx.core >= 1.9 declares the API-31 attribute android:lStar, which the API-29 framework lacks
    [ -d "$d/res/values" ] && sed -i '/<attr name="android:lStar"/d' "$d"/res/values/*.xml
    touch "$d/.unpacked"
  fi
done
rm -f "$classes_dir/META-INF/MANIFEST.MF"

res_args=(-S "$app_res")   # the first -S wins over later ones
pkgs=()
for d in "$aar_dir"/*/; do
  d=${d%/}
  case "$(basename "$d")" in $no_res) continue;; esac
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkg=$(grep -o ' package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

stamp="$out_java/.aapt-stamp"
if [ -f "$stamp" ] && [ -f "$out_apk" ] && [ -z "$(find "$manifest" "$app_res" "$assets" "$aar_files" "$0" -newer "$stamp" -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi

rm -rf "$out_java"; mkdir -p "$out_java" "$(dirname "$out_apk")"
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" "${res_args[@]}" -A "$assets" \
  -J "$out_java" --extra-packages "$extra" -F "$out_apk"
# core's code still reads the dropped attribute's index: point it at core's own lStar attribute
find "$out_java" -name R.java -exec sed -i \
  's/^\(\s*\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
touch "$stamp"
