#!/usr/bin/env bash
# Android build step for a Maven + Robolectric project (no Gradle, no SDK).
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied
# every AAR of the dependency graph into TARGET/aars/.
#
#   tools/android-build.sh APP_PACKAGE BASEDIR TARGET FRAMEWORK_RES_APK
#
# 1. unzips each AAR to TARGET/aar/<name>/ and its classes.jar (and libs/*.jar) into TARGET/classes,
#    so that javac, kotlinc and surefire all see them (the output directory is on every class path);
# 2. merges the manifests (app + libraries) into TARGET/android/AndroidManifest.xml;
# 3. runs aapt once: R.java for the app package and every library package that has res/
#    (--extra-packages), and the binary resource table TARGET/android/resources.ap_;
# 4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
set -euo pipefail

PKG=$1
BASE=$2
OUT=$3
FW=${4:-/usr/share/android-framework-res/framework-res.apk}
AAR=$OUT/aar
GEN=$OUT/generated-sources/aapt
AND=$OUT/android
CFG=$OUT/generated-test-resources/android/com/android/tools

if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FW" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "[android-build] installing aapt + android-framework-res (Debian)"
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res >/dev/null \
      || { apt-get update -q >/dev/null && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res >/dev/null; }
  fi
fi
command -v aapt >/dev/null || { echo "[android-build] aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "[android-build] $FW not found: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$OUT/classes" "$GEN" "$AND" "$CFG"

# ---- 1. AARs: unzip, then library classes into the output directory -------------------------
# maven-dependency-plugin copied every AAR of the graph to TARGET/aars/ (this script empties that
# folder when done, so it always holds exactly the current graph). When the set changes (a version
# bump), the old unpacked copies and TARGET/classes are wiped, so no stale library class survives;
# javac/kotlinc then recompile the app into the emptied TARGET/classes.
list=$AAR/.aar-list
mkdir -p "$OUT/aars"
now=$(cd "$OUT/aars" && ls -1 *.aar 2>/dev/null | sort || true)
if [ -z "$now" ]; then
  [ -f "$list" ] || { echo "[android-build] no AARs in $OUT/aars" >&2; exit 1; }   # nothing new copied
elif [ ! -f "$list" ] || [ "$now" != "$(cat "$list")" ] || [ ! -f "$OUT/classes/.aar-classes" ]; then
  rm -rf "$AAR" "$OUT/classes"
  mkdir -p "$AAR" "$OUT/classes"
  n=0
  for a in "$OUT"/aars/*.aar; do
    d="$AAR/$(basename "$a" .aar)"
    mkdir -p "$d"
    unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$OUT/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? = 11 ]
    done
    n=$((n+1))
  done
  # aapt v1 (Debian 10.0.0) does not read what aapt2-era AARs contain; rewrite in place:
  #  - <id name="x"/> (values) -> <item type="id" name="x"/>
  #  - <attr format=".." name="android:x"/> in a declare-styleable -> <attr name="android:x"/>
  #    (aapt v1 reads a format on a framework attr as a redefinition: "already been defined")
  find "$AAR" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  #  - android:lStar (API 31, androidx.core >= 1.7) is unknown to API-29 framework-res: drop it
  #    from the ColorStateListItem styleable; R.styleable.ColorStateListItem_android_lStar is
  #    then added back to R.java as an alias of ColorStateListItem_lStar (see below)
  find "$AAR" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<attr name="android:lStar"[[:space:]]*/>##g'
  #  - "@id/x" in a layout that only declares x further down (aapt2 allows it) -> "@+id/x"
  find "$AAR" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  echo "$now" > "$list"
  touch "$OUT/classes/.aar-classes"
  echo "[android-build] unpacked $n AARs; their classes are in $OUT/classes"
fi
rm -f "$OUT"/aars/*.aar

# ---- 1b. staged sources: a Java class that carries the live kinds of a file left out of the build sits
# in an appkinds/ folder beside it (the left-out original keeps its path in src/main/java); kotlinc finds
# Java classes by their package's folder, so the staged copy moves up into its package folder.
if [ -d "$OUT/staged-java" ]; then
  find "$OUT/staged-java" -path '*/appkinds/*.java' | while read -r f; do mv "$f" "$(dirname "$(dirname "$f")")/"; done
fi

# ---- 2/3. resources --------------------------------------------------------------------------
# aapt: with several -S the first (left) wins, so: app, then material, appcompat, then the rest.
order() {
  for d in "$AAR"/*/; do
    d=${d%/}
    case "$(basename "$d")" in
      material-*) echo "0 $d" ;;
      appcompat-resources-*) echo "2 $d" ;;
      appcompat-*) echo "1 $d" ;;
      *) echo "5 $d" ;;
    esac
  done | sort | cut -d' ' -f2-
}

res_args=()
pkgs=()
manifests=()
assets=()
[ -d "$BASE/src/main/res" ] && res_args+=(-S "$BASE/src/main/res")
[ -d "$BASE/src/main/assets" ] && assets+=(-A "$BASE/src/main/assets")
while read -r d; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  manifests+=("$d/AndroidManifest.xml")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    res_args+=(-S "$d/res")
    [ "$p" != "$PKG" ] && pkgs+=("$p")
  fi
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
done < <(order)

app_manifest=$BASE/src/main/AndroidManifest.xml
if [ ! -f "$app_manifest" ]; then   # no manifest yet: a bare one with the package
  app_manifest=$AND/app-manifest.xml
  printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="%s">\n  <application/>\n</manifest>\n' "$PKG" > "$app_manifest"
fi
java "$BASE/tools/MergeManifest.java" "$AND/AndroidManifest.xml" "$app_manifest" "$PKG" "${manifests[@]}"

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$AND/AndroidManifest.xml" \
  -I "$FW" \
  "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$AND/resources.ap_"
# lStar shim (see above): core's ColorStateListInflaterCompat reads both fields
{ grep -rl 'ColorStateListItem_lStar' "$GEN" || true; } | xargs -r sed -i -E \
  's#^([[:space:]]*public static (final )?int )ColorStateListItem_lStar([[:space:]]*=[[:space:]]*[0-9]+;)#&\n\1ColorStateListItem_android_lStar\3#'
echo "[android-build] aapt: R for $PKG + $(echo "$extra" | tr ':' '\n' | wc -l) library packages, $AND/resources.ap_"

# ---- 4. Robolectric's build-system configuration ------------------------------------------
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$AND/AndroidManifest.xml
android_resource_apk=$AND/resources.ap_
android_custom_package=$PKG
EOF
