#!/usr/bin/env bash
# Makes the project's AAR dependencies usable by javac/kotlinc/Robolectric (no Android SDK, no Gradle):
#  - unpacks every AAR; its classes.jar (+ libs/*.jar) goes into target/classes (test-only AARs: target/test-classes)
#  - jetifies (jarjar) jars that still reference android.support classes named in tools/jetify.rules
#  - fixed ids: every hand-kept R.java under src/main/java (e.g. androidx/cardview/R.java) keeps its ids
#    (aapt2 --stable-ids) and aapt2 does not generate that package's R
#  - links app res + every AAR's res in one package -> R.java for the app and every library package + resources.ap_
#  - writes com/android/tools/test_config.properties for Robolectric
# Called by exec-maven-plugin in generate-sources.
# Args: <basedir> <build dir> <app manifest> <framework-res.apk>
set -euo pipefail
BASE=$1; T=$2; MANIFEST=$3; FRAMEWORK_APK=$4; TOOL=aapt2
SRC_JAVA="$BASE/src/main/java"; RES="$BASE/src/main/res"; ASSETS="$BASE/src/main/assets"
AARDIR="$T/aar"; GEN="$T/generated-sources/aapt"; IDS="$T/fixed-ids"
command -v "$TOOL" >/dev/null || { echo "$TOOL not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_APK" ] || { echo "missing $FRAMEWORK_APK: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$AARDIR" "$GEN" "$IDS"; mkdir -p "$AARDIR" "$GEN" "$IDS/res/values" "$T/classes" "$T/test-classes/com/android/tools"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
[ -n "$APP_PKG" ] || { echo "$MANIFEST has no package attribute" >&2; exit 1; }

# packages whose R.java is hand-kept in the sources: aapt must not generate them, their ids are fixed
HANDKEPT=$(cd "$SRC_JAVA" 2>/dev/null && find . -name R.java | sed 's#^\./##; s#/R\.java$##; s#/#.#g' | grep -v -x -F "$APP_PKG" || true)

# jarjar rules (stand-in for Jetifier) and the class names that trigger them
RULES="$BASE/tools/jetify.rules"
JJ_PATTERNS=$( [ -f "$RULES" ] && awk '$1=="rule"{gsub(/\./,"/",$2); print $2}' "$RULES" || true)

unpack() { # $1 aar, $2 class output dir; prints "<package> <res dir>" when the AAR has resources
  local aar=$1 out=$2 name d pkg
  name=$(basename "$aar" .aar); d="$AARDIR/$name"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    if [ -n "$JJ_PATTERNS" ] && { unzip -p "$jar" || true; } | grep -a -q -F "$JJ_PATTERNS"; then
      java -cp "$T/tools/*" org.pantsbuild.jarjar.Main process "$RULES" "$jar" "$jar.jetified.jar" >&2
      jar="$jar.jetified.jar"; echo "jetified $name" >&2
    fi
    unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' -d "$out" 2>/dev/null || [ $? -eq 11 ]   # 11: nothing left to extract
  done
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    echo "$pkg $d/res"
  fi
}

# AAR lists written by dependency:build-classpath, in Maven's resolution order (a library before its dependencies)
tr ':' '\n' < "$T/aar-main.txt" | grep -v '^$' > "$AARDIR/main.lst" || true
tr ':' '\n' < "$T/aar-all.txt" | grep -v '^$' | grep -v -x -F -f "$AARDIR/main.lst" > "$AARDIR/test.lst" || true
: > "$AARDIR/res.lst"
while read -r a; do unpack "$a" "$T/classes" >> "$AARDIR/res.lst"; done < "$AARDIR/main.lst"
while read -r a; do unpack "$a" "$T/test-classes" > /dev/null; done < "$AARDIR/test.lst"   # e.g. androidx.test:monitor

# fixed ids from the hand-kept R.java files: "type name 0x7f......" (styleable arrays skipped; style Foo_Bar = Foo.Bar)
for p in $HANDKEPT; do
  awk '
    /class[ \t]+[a-z]+[ \t]*(\{|$)/ { match($0,/class[ \t]+[a-z]+/); t=substr($0,RSTART,RLENGTH); sub(/class[ \t]+/,"",t); next }
    t!="styleable" && /int[ \t]+[A-Za-z0-9_]+[ \t]*=[ \t]*(0x[0-9a-fA-F]+|[0-9]+)[ \t]*;/ {
      match($0,/int[ \t]+[A-Za-z0-9_]+/); n=substr($0,RSTART,RLENGTH); sub(/int[ \t]+/,"",n)
      match($0,/=[ \t]*(0x[0-9a-fA-F]+|[0-9]+)/); v=substr($0,RSTART,RLENGTH); sub(/=[ \t]*/,"",v)
      if (v !~ /^0x/) v=sprintf("0x%08x", v)
      if (t=="style") gsub(/_/,".",n)
      print t, n, v
    }' "$SRC_JAVA/${p//.//}/R.java"
done > "$IDS/ids.lst"

PKGS=()   # library packages that get an R class
while read -r pkg res; do grep -qx -F "$pkg" <<<"$HANDKEPT" || PKGS+=("$pkg"); done < "$AARDIR/res.lst"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETARGS=(); [ -d "$ASSETS" ] && ASSETARGS=(-A "$ASSETS")

awk -v pkg="$APP_PKG" '{print pkg ":" $1 "/" $2 " = " $3}' "$IDS/ids.lst" > "$IDS/stable-ids.txt"
mkdir -p "$T/aapt2"; OVERLAYS=()
# -R overlays: the last one wins -> libraries from lowest to highest priority, then the app's own res
{ tac "$AARDIR/res.lst" | cut -d' ' -f2-; [ -d "$RES" ] && echo "$RES"; } > "$T/aapt2/res.lst"
i=0
while read -r res; do
  i=$((i+1)); z="$T/aapt2/$i-$(basename "$(dirname "$res")").zip"
  aapt2 compile --dir "$res" -o "$z"; OVERLAYS+=(-R "$z")
done < "$T/aapt2/res.lst"
set -x
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK_APK" --manifest "$MANIFEST" --auto-add-overlay --no-version-vectors --warn-manifest-validation \
  --stable-ids "$IDS/stable-ids.txt" --java "$GEN" --extra-packages "$EXTRA" "${ASSETARGS[@]}" "${OVERLAYS[@]}"
set +x

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
