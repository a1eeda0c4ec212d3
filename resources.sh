#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied into target/aar: unpacks them, puts
# each AAR's classes on the class path, makes R with Debian's aapt from src/main/res and the
# libraries' res, and tells Robolectric where the resources apk and the manifest are.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/libres"

res=()
packages=()
for file in "$target"/aar/*.aar; do
    name=$(basename "$file" .aar)
    aar=$target/aar/$name
    rm -rf "$aar" && mkdir -p "$aar" && (cd "$aar" && jar xf "$file")
    [ -f "$aar/classes.jar" ] && (cd "$target/classes" && jar xf "$aar/classes.jar")
    case $name in material-*|constraintlayout-*) continue ;; esac
    [ -d "$aar/res" ] || continue
    # Debian's aapt rejects <id name="x"/>: give it the <item type="id"> form in a copy.
    rm -rf "$target/libres/$name" && cp -r "$aar/res" "$target/libres/$name"
    find "$target/libres/$name" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$target/libres/$name")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
rm -rf "$target/classes/META-INF"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.PeldaTro.waterfall.photoframes
EOF
