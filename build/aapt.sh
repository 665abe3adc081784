#!/usr/bin/env bash
# Packages the app's resources with Debian's aapt v1 (called by Maven at generate-sources; see README).
# Unpacks the AARs that copy-dependencies left in target/aars (classes into target/classes or
# target/test-classes, resources into target/aapt), links them with src/main/res against
# framework-res.apk, pins the ids of the committed R.java, generates the libraries' R classes and
# tells Robolectric where the packaged resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target; W=$T/aapt; GEN=$T/generated-sources/aapt
R_JAVA=src/main/java/dev/taltatia/R.java
rm -rf "$W" "$GEN"; mkdir -p "$W/lib" "$W/app" "$W/ids/values" "$GEN" "$T/classes" "$T/test-classes"

# AAR classes (Kotlin module files kept, or top-level functions go unresolved).
for aar in "$T"/aars/test/*.aar; do unzip -qo "$aar" classes.jar -d "$W/t" && unzip -qo "$W/t/classes.jar" -d "$T/test-classes"; done
PKGS=(); LIB_RES=()
# Library resources: dependents before what they depend on, as the linker expects.
ORDER="material appcompat appcompat-resources navigation-fragment navigation-runtime navigation-common constraintlayout"
for aar in $(for o in $ORDER; do echo "$T/aars/main/$o.aar"; done; ls "$T"/aars/main/*.aar); do
  n=$(basename "$aar" .aar); d=$W/lib/$n
  [ -d "$d" ] && continue
  mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' "$d/R.txt" >> "$W/ids/values/ids.part"
  fi
  if [ -d "$d/res" ]; then
    # aapt v1 links against API 29: newer qualifier folders are left out, AAPT2-only syntax rewritten.
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:([^"]*)"|<attr name="android:\1"|g' \
      -e 's|<attr name="android:([^"]*)" format="[^"]*"|<attr name="android:\1"|g' \
      -e 's|<dimen name="([^"]*)">([0-9.]+%)</dimen>|<item type="dimen" format="fraction" name="\1">\2</item>|g' {} +
    LIB_RES+=(-S "$d/res")
  fi
done
{ echo '<resources>'; sort -u "$W/ids/values/ids.part"; echo '</resources>'; } > "$W/ids/values/ids.xml"; rm "$W/ids/values/ids.part"

# App resources. aapt v1 has no navigation type: the graphs are staged as "transition" (type 0x11, unused by the libraries).
cp -r src/main/res/. "$W/app/"
if [ -d "$W/app/navigation" ]; then mv "$W/app/navigation" "$W/app/transition"; fi
{ grep -rl '@navigation/' "$W/app" || true; } | xargs -r sed -i 's|@navigation/|@transition/|g'
# Pin every id of the committed R.java (attr and styleable aside: aapt v1 gives attr type 0x01).
awk '
  /static final class/ { t=$5; sub(/\{/,"",t); if (t=="navigation") t="transition"; next }
  /public static final int [A-Za-z0-9_]+ = 0x/ && t!="attr" && t!="styleable" {
    n=$5; v=$7; sub(/;/,"",v); if (t=="style") gsub(/_/,".",n)
    pub=pub "  <public type=\"" t "\" name=\"" n "\" id=\"" v "\"/>\n"
    if (t=="id") ids=ids "  <item type=\"id\" name=\"" n "\"/>\n"
  }
  END { printf "<resources>\n%s%s</resources>\n", pub, ids }' "$R_JAVA" > "$W/app/values/public.xml"

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S "$W/app" "${LIB_RES[@]}" -S "$W/ids" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J "$GEN" -F "$T/resources.ap_"

# The committed R.java stays the app's R: it must agree with the packaged table.
GEN_R=$GEN/dev/taltatia/R.java
norm() { awk '/static final class/ { t=$5; sub(/\{/,"",t) } /public static final int [A-Za-z0-9_]+ *= *0x/ && t!="attr" && t!="styleable" { s=$0; sub(/.*int /,"",s); gsub(/[ ;]/,"",s); print t "." s }' "$1" | sort; }
MISMATCH=$(comm -23 <(norm "$R_JAVA") <(norm "$GEN_R" | sed 's/^transition\./navigation./' | sort))
if [ -n "$MISMATCH" ]; then echo "Committed R.java and the packaged resources disagree:"; echo "$MISMATCH"; exit 1; fi
rm "$GEN_R"

# Robolectric reads the packaged resources in its default binary mode.
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=dev.taltatia\n' \
  "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"
