#!/usr/bin/env bash
# Maven calls this at generate-sources (pom.xml). It unpacks the aars that the dependency plugin
# copied, puts their classes on the classpath, compiles the app's and the libraries' resources with
# Debian's aapt into R and the resource apk, and writes the config that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
out=target
mkdir -p "$out/aar" "$out/aar-test" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

# Unpacks each aar of folder $1 once into folder $3 and its classes into folder $2; aapt v1 can't
# read three aapt2-isms in their resources, so those are rewritten.
unpack() {
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$3/$(basename "$aar" .aar)"
    [ -f "$dir/.done" ] && continue
    rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#\(<attr name="android:[^"]*"\)[[:space:]]*format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]*name="android:#<attr name="android:#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  done
}
unpack "$out/aars/main" "$out/classes" "$out/aar"
unpack "$out/aars/test" "$out/test-classes" "$out/aar-test"

package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
apk="$out/resources.ap_"
if [ ! -f "$apk" ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml "$out/aar" -newer "$apk" -print -quit)" ]; then
  args=() extra=()
  for dir in "$out"/aar/*/; do
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
  rm -rf "$out/generated-sources/r" && mkdir -p "$out/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${args[@]}" \
    -A src/main/assets -J "$out/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${extra[*]}")" -F "$apk"
fi

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$apk
android_custom_package=$package
EOF
