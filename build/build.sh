#!/bin/bash
# Build steps that Maven has no plugin for (run by exec-maven-plugin, from the project root):
#   build.sh resources  unpacks the AARs onto the class path (jetifying those built on android.support),
#                       makes R and the resource APK with aapt (AARs' and apklibs' res), writes Robolectric's
#                       test config and links the compiled sources (with the apklibs' src) into target/src
#   build.sh kotlin     compiles the Kotlin sources (with kotlin-android-extensions) into target/classes
set -e
t=target
extra=cn.jzvd:io.vov.vitamio:cn.jpush.client.android:com.bilibili.magicasakura:com.huawei.android.hms.base:com.albetor.sdk:com.bribevan.mc:com.lihang:com.facebook.react:com.chad.library

resources() {
  mkdir -p $t/classes $t/generated-sources/r
  # AARs still built on android.support (not androidx' own) go through the served jetifier before unpacking
  jet=()
  for a in $t/aar/*.aar; do
    [ -d ${a%.aar} ] && continue
    unzip -p $a AndroidManifest.xml | grep -q 'package="androidx\.' && continue
    rm -f $t/jet.jar; unzip -p $a classes.jar > $t/jet.jar 2>/dev/null || true
    { unzip -p $t/jet.jar; unzip -p $a 'res/*'; } 2>/dev/null | grep -qa 'android[./]support' && jet+=($a $a.jet)
  done
  rm -f $t/jet.jar
  if [ ${#jet[@]} -gt 0 ]; then
    java -cp "$t/jetifier/*:$t/tools/kotlin-stdlib.jar" build/Jetify.java "${jet[@]}"
    for ((i = 1; i < ${#jet[@]}; i += 2)); do mv ${jet[i]} ${jet[i-1]}; done
  fi
  for a in $t/aar/*.aar $t/aar/*.apklib; do
    d=${a%.*}
    [ -d $d ] && continue
    unzip -qo $a -d $d
    # aapt v1 rejects what newer tools accept: <id name="x"/>, a format on a framework attr, and @id/ before its @+id/
    if [ -d $d/res ]; then
      find $d/res -path "*values*" -name "*.xml" -exec sed -i -E -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find $d/res -path "*layout*" -name "*.xml" -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    [ -f $d/classes.jar ] && (cd $t/classes && unzip -qo ../../$d/classes.jar)
    # the player fork's JZVideoPlayerStandard (stubs/cn/jzvd) takes the place of the served one
    [ $d = $t/aar/cn.jzvd.jiaozivideoplayer ] && rm -f $t/classes/cn/jzvd/JZVideoPlayerStandard*.class
    for j in $d/libs/*.jar; do [ -f "$j" ] && (cd $t/classes && unzip -qo ../../$j); done
  done
  res=(-S src/main/res)
  for d in $t/aar/*/; do
    [ -d $d/res ] && res+=(-S $d/res)
    p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && extra=$extra:$p
  done
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
  mkdir -p $t/test-classes/com/android/tools
  cat > $t/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.bribevan.mc.activity
android_merged_assets=$PWD/src/main/assets
EOT
  # The compiled sources: src/main/java and stubs/, less the files and folders that build/staged.txt names.
  rm -rf $t/src && mkdir -p $t/src
  for root in src/main/java stubs; do [ -d $root ] && cp -rs $PWD/$root/. $t/src/; done
  # apklibs (PullToRefresh) are sources: they compile with the project
  for d in $t/aar/*/src; do [ -d $d ] && cp -r $d/. $t/src/; done
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' build/staged.txt | while read -r p; do
    [ -n "$p" ] && rm -rf "$t/src/${p#src/main/java/}"
  done
  find $t/src -type d -empty -delete
}

kotlin() {
  [ -n "$(find $t/src -name '*.kt' | head -1)" ] || return 0
  java -Xmx3g -cp "$t/tools/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 1.8 \
    -Xskip-metadata-version-check -nowarn -Xnullability-annotations=@android.annotation:warn -Xplugin=$t/tools/kotlin-android-extensions.jar \
    -P plugin:org.jetbrains.kotlin.android:package=com.bribevan.mc.activity \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;src/main/res" \
    -classpath "$(cat $t/classpath.txt):$t/classes" -d $t/classes $t/src $t/generated-sources/r
}

"$@"
