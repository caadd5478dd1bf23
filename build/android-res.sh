#!/usr/bin/env bash
# Android resources + AAR classes for a Maven build without the Android SDK.
# Called by Maven (exec-maven-plugin, phase generate-sources) as:
#   android-res.sh <build dir> [extra R packages, ':'-separated, e.g. the app's module packages]
#                  [R2 packages, ':'-separated: ButterKnife's R2, the same ids as R]
#                  [more classes over the same ids, ':'-separated fully-qualified names]
# after maven-dependency-plugin wrote <build dir>/aars.txt (all AARs Maven resolved, in
# Maven's order) and aars-main.txt (the same without test-scope ones). For each AAR it:
#  - unpacks it to <build dir>/aar/NNN-name/
#  - unpacks classes.jar (+ libs/*.jar) into <build dir>/classes (test-only AARs:
#    test-classes), where javac and surefire find them
#  - patches res/ for aapt v1 (see below) and adds it as an aapt -S overlay
# then runs aapt once: R.java for the app and every library package with resources
# (<build dir>/generated-sources/r) and the binary resource APK <build dir>/resources.ap_.
# Needs: aapt and android-framework-res (Debian), unzip, sed, find; java (Jetifier step).
set -euo pipefail
T=${1:-target}
EXTRA_R=${2:-}
R2_PKGS=${3:-}
R_ALIASES=${4:-}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# framework-res from Debian is API 29: resource dirs qualified above v30 (values-v31,
# color-v31, ...) use API-31 attributes/colors (android:lStar, system_neutral1_600): skip them.
MAX_RES_VERSION=${MAX_RES_VERSION:-30}

rm -rf "$T/aar" "$T/jetified" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res=(-S src/main/res)          # app resources first: the first -S wins on conflicts
pkgs=()
IFS=: read -r -a aars < "$T/aars.txt" || true
orig=("${aars[@]}")
# Jetifier (what android.enableJetifier=true does in AGP): AARs built against the old support
# library (android.support.*, android.arch.*: ARouter, SlidingUpPanel, AnimatedSvgView,
# SmartRefreshLayout 2.0.5, ...) get their classes, layouts and manifest rewritten to androidx.*.
# Candidates = AARs whose classes or XML mention those packages; Jetifier itself skips the ones
# that already reference androidx (androidx.core keeps android.support.v4.os.ResultReceiver).
# Needs the jetifier jars in $T/jetifier (maven-dependency-plugin copy; without that directory
# this step is skipped, as for the androidx-only sets); JETIFY=0 turns it off.
jet=()
if [ "${JETIFY:-1}" = 1 ] && [ -d "$T/jetifier" ]; then
  mkdir -p "$T/jetified"
  for i in "${!aars[@]}"; do
    aar=${aars[$i]}; [ -n "$aar" ] || continue
    case "$aar" in */androidx/*|*/com/google/android/material/*) continue ;; esac
    # (grep -c reads all input: grep -q would end the pipe early and pipefail would say "no")
    unzip -p "$aar" classes.jar > "$T/jetified/tmp.jar" 2>/dev/null || true
    hits=$( { unzip -p "$T/jetified/tmp.jar" 2>/dev/null || true; } | grep -caE 'android/(support|arch)/' || true)
    xml=$( { unzip -p "$aar" AndroidManifest.xml 'res/*' 2>/dev/null || true; } | grep -caE 'android\.(support|arch)\.' || true)
    if [ "${hits:-0}" -gt 0 ] || [ "${xml:-0}" -gt 0 ]; then
      out="$T/jetified/$(basename "$aar")"
      jet+=("$aar" "$out"); aars[$i]=$out
    fi
  done
  rm -f "$T/jetified/tmp.jar"
  if [ ${#jet[@]} -gt 0 ]; then
    echo "jetifier: $((${#jet[@]} / 2)) AARs"
    # the same call AGP makes; run in java's source-file mode (JDK 11+), no compile step
    cat > "$T/jetifier/Jetify.java" <<'JAVA'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;
@SuppressWarnings("deprecation")
public class Jetify {  // args: IN.aar OUT.aar [IN OUT ...]
    public static void main(String[] a) {
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 0; i + 1 < a.length; i += 2) files.add(new FileMapping(new File(a[i]), new File(a[i + 1])));
        // config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing,
        // allowAmbiguousPackages, stripSignatures, dataBindingVersion
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null);
        p.transform2(files, true, true);  // copyUnmodifiedLibsAlso, skipLibsWithAndroidXReferences
    }
}
JAVA
    java -cp "$T/jetifier/*" "$T/jetifier/Jetify.java" "${jet[@]}"
  fi
fi
n=0
for k in "${!aars[@]}"; do
  aar=${aars[$k]}; [ -n "$aar" ] || continue
  n=$((n + 1))
  d="$T/aar/$(printf %03d "$n")-$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  out="$T/test-classes"
  grep -qF "${orig[$k]}" "$T/aars-main.txt" && out="$T/classes"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
  done
  [ -d "$d/res" ] || continue
  # aapt v1 rejects some things that AGP's aapt2 accepts in AAR resources:
  #  1. <id name="x"/> (lifecycle, savedstate, ...)      -> <item type="id" name="x"/>
  #  2. <attr format="dimension" name="android:translationX"/> in a declare-styleable
  #     (constraintlayout 2.1: "already been defined")  -> drop the format
  #  3. <dimen name="x">30%</dimen> (material 1.9)       -> <item type="dimen" format="fraction">
  #  4. <attr name="android:lStar"/> (core >= 1.7, API 31, unknown to framework-res 29) -> drop
  #     (and alias its R field after aapt, below)
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e '/<attr name="android:lStar"\/>/d' {} +
  #  5. <macro name="m">value</macro> (material >= 1.8, aapt2 only): inline @macro/m, drop macros
  if grep -q '<macro ' "$d"/res/values/*.xml 2>/dev/null; then
    sed -n 's#^[[:space:]]*<macro name="\([^"]*\)">\(.*\)</macro>.*#s|@macro/\1"|\2"|g;s|@macro/\1<|\2<|g#p' \
      "$d"/res/values/*.xml > "$d/macros.sed"
    find "$d/res" -name '*.xml' -exec sed -i -f "$d/macros.sed" -e '/^[[:space:]]*<macro /d' {} +
  fi
  #  6. layouts referencing an id before its @+id (material time picker): "No resource
  #     found" -> every @id/ in non-values XML becomes @+id/
  #  8. DoKit 3.5 layouts use SpinKitView (com.github.ybq:Android-SpinKit, not served):
  #     "No resource identifier found for attribute 'SpinKit_Color'", "No resource found
  #     ... @style/SpinKitView.Small.Circle" -> drop those attributes, inflate a ProgressBar
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E -e 's#"@id/#"@+id/#g' \
    -e 's#[[:space:]]*(style="@style/SpinKitView[^"]*"|app:SpinKit_[A-Za-z]+="[^"]*")##g' \
    -e 's#<(/?)com\.github\.ybq\.android\.spinkit\.SpinKitView#<\1ProgressBar#g' {} +
  res+=(-S "$d/res")
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs+=("$p")
done
app_pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
libs=$(printf '%s\n' "${pkgs[@]}" ${EXTRA_R//:/ } | sort -u | grep -vxF "$app_pkg" || true)
args=(package -f -m --auto-add-overlay --no-version-vectors
      --max-res-version "$MAX_RES_VERSION"
      -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" "${res[@]}"
      -J "$T/generated-sources/r" -F "$T/resources.ap_")
[ -d src/main/assets ] && args+=(-A src/main/assets)
echo "aapt: ${#aars[@]} AARs; library R classes: $(echo $libs)"
"$AAPT" "${args[@]}"
# Library R classes. aapt --extra-packages would write a full copy of the app's R.java per
# library (all resources, one table); instead each library R.<type> is an empty subclass
# of the app's R.<type> (made non-final): the JVM resolves library code's
# getstatic androidx/core/R$attr.alpha to the inherited field, javac inlines it for app code.
app_r="$T/generated-sources/r/${app_pkg//.//}/R.java"
sed -i -E 's/^([[:space:]]*public static) final (class [a-z_]+ \{)/\1 \2/' "$app_r"
types=$(sed -n -E 's/^[[:space:]]*public static class ([a-z_]+) \{.*/\1/p' "$app_r")
for lib in $libs; do
  f="$T/generated-sources/r/${lib//.//}/R.java"
  mkdir -p "$(dirname "$f")"
  { echo "package $lib;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app_pkg.R.$t {}"; done
    echo "}"; } > "$f"
done
# ButterKnife's R2 (what its Gradle plugin writes) and the code's other names for R: the same
# ids as R, under another class name
aliases=""
for p in ${R2_PKGS//:/ }; do aliases="$aliases $p.R2"; done
for c in $aliases ${R_ALIASES//:/ }; do
  f="$T/generated-sources/r/${c//.//}.java"
  mkdir -p "$(dirname "$f")"
  { echo "package ${c%.*};"; echo "public final class ${c##*.} {"
    for t in $types; do echo "  public static final class $t extends $app_pkg.R.$t {}"; done
    echo "}"; } > "$f"
done
# 4b. core reads R.styleable.ColorStateListItem_android_lStar: alias it to the index of the
#     app-namespace lStar attribute (same meaning), so the field exists and is in range.
find "$T/generated-sources/r" -name R.java -exec sed -i -E \
  's#^([[:space:]]*)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' {} +
