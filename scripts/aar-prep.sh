#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of every AAR dependency on the
# class path (target/classes) and links the app's resources with the AARs' resources through
# Debian's aapt2 against Debian's framework-res, giving the R classes and target/app.ap_.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aars" "$T/res-flat" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/res-flat" "$T/classes" "$T/generated-sources/r"
links=()
pkgs=com.belvetra.lib:com.belvetra.libpush:com.tencent.qcloud.tim.uikit
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  d="$T/aars/$name"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 2>/dev/null || true
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$T/res-flat/$name.zip"
    links+=(-R "$T/res-flat/$name.zip")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    pkgs="$pkgs:$pkg"
  fi
done
# SmartRefreshLayout 2.x AARs still name android.support classes: rename them to AndroidX.
[ -d "$T/classes/com/scwang" ] && java -cp "$T/tools/*" scripts/Jetify.java "$T/classes/com/scwang"
aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link --auto-add-overlay -I "$FW" --manifest src/main/AndroidManifest.xml \
  "${links[@]}" -R "$T/res-flat/app.zip" "${assets[@]}" \
  --extra-packages "$pkgs" --java "$T/generated-sources/r" -o "$T/app.ap_"
