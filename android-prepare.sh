#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources); see pom.xml.
#   android-prepare.sh <basedir> <build dir> <jar tool>
# 1. unpacks the .aar files that maven-dependency-plugin copied to
#    <build dir>/aar-files (main) and <build dir>/test-aar-files (test only);
# 2. extracts each aar's classes.jar (and libs/*.jar) into target/classes
#    (main aars) or target/test-classes (test-only aars), so javac and
#    surefire/Robolectric see them without any extra classpath entry;
# 3. runs aapt on src/main/res + every aar's res (as overlays) -> R.java for
#    the app and for each aar package that has resources, and
#    target/resources.ap_ (arsc + compiled xml + manifest + assets);
# 4. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail

basedir=$1
target=$2
jar=$3
framework_res=/usr/share/android-framework-res/framework-res.apk
manifest=$basedir/src/main/AndroidManifest.xml

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework_res" ] || { echo "$framework_res not found: apt-get install -y android-framework-res" >&2; exit 1; }

extract() { # <zip file> <into folder>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -q -o "$1" -d "$2"
  else
    (cd "$2" && "$jar" xf "$1")
  fi
}

manifest_package() { # <AndroidManifest.xml> -> value of its first package="..."
  sed -n '/package="/{s/.*package="\([^"]*\)".*/\1/p;q}' "$1"
}

unpack_aars() { # <folder of .aar files> <unpack root> <classes output folder>
  rm -rf "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local dir=$2/$(basename "$aar" .aar)
    extract "$aar" "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$j" ]; then extract "$j" "$3"; fi
    done
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}

unpack_aars "$target/aar-files" "$target/aar" "$target/classes"
unpack_aars "$target/test-aar-files" "$target/test-aar" "$target/test-classes"

# App resources first: in aapt, the first -S wins and later ones are overlays.
args=(-S "$basedir/src/main/res")
packages=
for dir in "$target"/aar/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ]; then args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then   # library has resources -> its code may use its own R
    packages+=:$(manifest_package "$dir/AndroidManifest.xml")
  fi
done
if [ -d "$basedir/src/main/assets" ]; then args+=(-A "$basedir/src/main/assets"); fi
if [ -n "$packages" ]; then args+=(--extra-packages "${packages#:}"); fi

rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -I "$framework_res" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" \
  "${args[@]}"

app_package=$(manifest_package "$manifest")
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
PROPS
echo "android-prepare: $(ls "$target"/aar | wc -l) aars (+$(ls "$target"/test-aar 2>/dev/null | wc -l) test-only), R for $app_package${packages//:/ }, $target/resources.ap_"
