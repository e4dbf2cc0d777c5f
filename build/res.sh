#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files (their classes go into target/classes, their
# res and manifest into target/aars/NAME), then lets Debian's aapt make R for the app (com.brasazo),
# its library (com.core) and every AAR package, and the resource table (with the app's assets) that
# Robolectric loads.
# Usage: build/res.sh FRAMEWORK_RES_APK   (run from the project's root; Maven does this)
set -euo pipefail
framework=$1
target=target
mkdir -p "$target/aars" "$target/classes" "$target/generated-sources/aapt"
packages=com.core
res_dirs=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  if [[ ! -d $dir ]]; then
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [[ -f $jar ]] && unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes"
    done
    # aapt v1 knows neither aapt2's short <id name="x"/> nor API 31's android:lStar.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr name="android:lStar"\s*\/>/d' {} + 2>/dev/null || true
  fi
  [[ -d $dir/res ]] && res_dirs+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [[ -n $package ]] && packages="$packages:$package"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res -A src/main/assets "${res_dirs[@]}" --extra-packages "$packages" \
  -J "$target/generated-sources/aapt" -F "$target/resources.ap_"
