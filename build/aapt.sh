#!/usr/bin/env bash
# Resource pipeline (Debian's aapt v1, no Android SDK):
#  - unpacks each AAR that Maven resolved (target/aars-all.txt) and mends its res/ for aapt v1;
#  - runs aapt once over the app's res and every AAR's res: R.java for com.ixvavel.movie.mi and
#    for every AAR package (target/generated-sources/r), and the resources APK (target/resources.ap_);
#  - unzips each AAR's classes.jar into target/classes (test-only AARs into target/test-classes);
#  - writes com/android/tools/test_config.properties, which Robolectric reads to find the APK.
set -euo pipefail
here=$(cd "$(dirname "$0")/.." && pwd)
target=$(mkdir -p "${1:-$here/target}" && cd "${1:-$here/target}" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars
gen=$target/generated-sources/r
mkdir -p "$aars" "$gen" "$target/classes" "$target/test-classes"

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
main_list=$(split "$target/aars-main.txt" | tr "\n" " ")
all_list=$(split "$target/aars-all.txt")

res_args=()
packages=()
for aar in $all_list; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -d "$dir/res" ]; then
      # aapt v1 reads no <id name=".."/>, no format on android: attrs, and knows no API 31 lStar
      find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#"android:lStar"#"android_lStar"#g'
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#android:lStar=#app:android_lStar=#g'
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  # classes: main AARs into target/classes, test-only ones into target/test-classes
  case " $main_list " in
    *" $aar "*) into=$target/classes ;;
    *) into=$target/test-classes ;;
  esac
  stamp=$into/.aar-$name
  if [ ! -f "$stamp" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$into" && jar xf "$jar")
    done
    rm -f "$into/META-INF/MANIFEST.MF"
    touch "$stamp"
  fi
done

# Shim for the API 31 attribute that androidx.core declares and framework-res (API 29) lacks
shim=$target/aapt-shim/res/values
mkdir -p "$shim"
cat > "$shim/attrs.xml" <<'XML'
<?xml version="1.0" encoding="utf-8"?>
<resources>
    <attr name="android_lStar" format="float"/>
</resources>
XML

extra=$(printf '%s\n' "${packages[@]}" | grep -vx 'com.ixvavel.movie.mi' | sort -u | paste -sd: -)
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$here/src/main/AndroidManifest.xml" \
  -S "$here/src/main/res" "${res_args[@]}" -S "$target/aapt-shim/res" \
  -I "$framework" \
  -J "$gen" --extra-packages "$extra" \
  -F "$target/resources.ap_"

conf=$target/test-classes/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_merged_assets=$here/src/main/assets
android_custom_package=com.ixvavel.movie.mi
EOF
