#!/usr/bin/env bash
# AAR support for a plain Maven build (called by maven-antrun-plugin in generate-sources):
#  1. unzip every AAR to target/aars/<name>/ and make its res/ acceptable to aapt v1 (API 29)
#  2. put each AAR's classes.jar and libs/*.jar into target/classes (so javac, kotlinc, surefire see them)
#  3. aapt v1: app res + AAR res -> target/resources.ap_ (for Robolectric) + R.java for app and library packages
# usage: aapt.sh <basedir> <builddir> <framework-res.apk> <aar1:aar2:...>
set -euo pipefail
BASE=$1 OUT=$2 FRAMEWORK=$3 AARS=$4
GEN=$OUT/generated-sources/r CLASSES=$OUT/classes APK=$OUT/resources.ap_

normalize() {  # make aapt2-era resources acceptable to aapt v1 linking against framework-res API 29
  # resources for API > 29 (qualifier -v30 .. -v99): their android: attrs are unknown to API 29
  find "$1" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)$' -exec rm -rf {} +
  # <id name=..> shorthand; format= on android: attrs ("already defined"); <dimen>30%</dimen>; android:lStar (API 31)
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e '/<attr name="android:lStar" *\/>/d' {} +
  # forward references to ids declared later in the same file: @id/x -> @+id/x
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
}

mkdir -p "$CLASSES" "$OUT/aars"
IFS=: read -ra files <<< "$AARS"
dirs=() changed=
[ "$(cat "$OUT/aars/.list" 2>/dev/null)" = "$AARS" ] || changed=1
for aar in "${files[@]}"; do
  dir=$OUT/aars/$(basename "$aar" .aar)
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" "$dir.tmp"; unzip -qo "$aar" -d "$dir.tmp"; changed=1
    if [ -d "$dir.tmp/res" ]; then normalize "$dir.tmp/res"; fi
    mv "$dir.tmp" "$dir"
  fi
  dirs+=("$dir")
done
echo "$AARS" > "$OUT/aars/.list"

if [ -n "$changed" ] || [ ! -f "$CLASSES/.aar-classes" ]; then
  for dir in "${dirs[@]}"; do
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$CLASSES"; fi
    done
  done
  touch "$CLASSES/.aar-classes"
fi

inputs=("$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$BASE/pin-ids.py")
assets=(); if [ -d "$BASE/src/main/assets" ]; then assets=(-A "$BASE/src/main/assets"); inputs+=("$BASE/src/main/assets"); fi
if [ -z "$changed" ] && [ -f "$APK" ] && [ -d "$GEN" ] && [ -z "$(find "${inputs[@]}" -newer "$APK" -print -quit)" ]; then
  exit 0  # resources up to date
fi

rm -rf "$OUT/res-app" "$GEN"; mkdir -p "$GEN"
cp -r "$BASE/src/main/res" "$OUT/res-app"; normalize "$OUT/res-app"
# pin each resource that res/ defines to the id AppResources.java gives it
python3 "$BASE/pin-ids.py" "$BASE/src/main/java/om/im/happayandroid/AppResources.java" "$OUT/res-app"
res=(-S "$OUT/res-app") pkgs=()
for dir in "${dirs[@]}"; do
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" "${res[@]}" "${assets[@]}" -J "$GEN" -F "$APK"
# androidx.core reads R.styleable.ColorStateListItem_android_lStar on API 31+ (attr dropped above):
# alias it to the index of app-namespace lStar, the attr that pre-31 resources use
find "$GEN" -name R.java -exec sed -i -E \
  's#^( *)public static (final )?int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static \2int ColorStateListItem_android_lStar = \3;#' {} +
