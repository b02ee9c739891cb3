# Unpacks each AAR (classes into target/classes, res for aapt) and makes R for every package the code imports.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r
S=""; X="com.chat.client:com.app.main:com.G0kCu.qUvcv:app:com.kiwi.sdk:com.app.chat:com.app.client:com.chat.messenger:com.chatapp.client:com.client.app:com.main.app:com.messenger.app"
for f in $T/aar/*.aar; do
  d=$T/aar/$(basename $f .aar); mkdir -p $d; unzip -qo $f -d $d
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*' >/dev/null 2>&1 || true
  if [ -d "$d/res" ]; then
    # aapt v1 knows <item type="id"> but not the newer <id> tag
    find $d/res -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    S="$S -S $d/res"; X="$X:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S --auto-add-overlay --extra-packages "$X" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
