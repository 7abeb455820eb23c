#!/usr/bin/env python3
"""Build step run by Maven in generate-sources.

Puts each AAR's classes on the class path (unzipped into target/classes), rewrites the
libraries' res so that Debian's aapt (framework API 29) can link them, links the app's res
over them, writes the R sources into the staged source folder, the resource apk into target/,
and the test_config.properties through which Robolectric finds them.

Usage: resources.py TARGET_DIR STAGED_SRC_DIR
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# material 1.12 can't be linked by this aapt; its res stays out
UNLINKED = ('material-',)

REWRITES = [
    # API 31's android:lStar is unknown to the API 29 framework
    (re.compile(r'\s*<attr name="android:lStar"\s*/>'), ''),
    (re.compile(r'\s+android:lStar="[^"]*"'), ''),
    # the short id tag is newer than this aapt
    (re.compile(r'<id name="([^"]+)"\s*/>'), r'<item name="\1" type="id"/>'),
    (re.compile(r'<macro\b[^>]*>.*?</macro>', re.S), ''),
    (re.compile(r'<macro\b[^>]*/>'), ''),
    # an android: attr can't be given a format again
    (re.compile(r'(<attr name="android:[^"]+")\s+format="[^"]*"'), r'\1'),
    (re.compile(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")'), r'<attr \1'),
]


def unpack(aar, dest):
    stamp = os.path.join(dest, '.stamp')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name.endswith('.jar') or name.startswith('res/') or name in ('AndroidManifest.xml', 'R.txt'):
                z.extract(name, dest)
    for path in glob.glob(os.path.join(dest, 'res', '**', '*.xml'), recursive=True):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = text
        for pattern, repl in REWRITES:
            new = pattern.sub(repl, new)
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)
    open(stamp, 'w').close()


def unzip_classes(jar, classes):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            # Kotlin finds top-level functions of a jar through its META-INF/*.kotlin_module
            if name.endswith('/') or name.endswith('module-info.class') or (
                    name.startswith('META-INF/') and not name.endswith('.kotlin_module')):
                continue
            if not os.path.exists(os.path.join(classes, name)):
                z.extract(name, classes)


def package_of(manifest):
    with open(manifest, encoding='utf-8') as f:
        m = re.search(r'package="([^"]+)"', f.read())
    return m.group(1) if m else None


def alias_lstar(staged):
    """AndroidX core reads android:lStar of a colour item before its own lStar; with the framework
    attr dropped, the android: index is given the index of core's own lStar, which the rewritten
    items leave as unset as android:lStar was."""
    field = re.compile(r'^(\s*)public static final int ColorStateListItem_lStar = (\d+);$', re.M)
    for path in glob.glob(os.path.join(staged, '**', 'R.java'), recursive=True):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        if 'ColorStateListItem_android_lStar' in text or not field.search(text):
            continue
        text = field.sub(lambda m: m.group(0) + '\n%spublic static final int ColorStateListItem_android_lStar = %s;'
                         % (m.group(1), m.group(2)), text, count=1)
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)


def main():
    target, staged = sys.argv[1], sys.argv[2]
    root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
    classes = os.path.join(target, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs, packages = [], ['com.example.tivi']
    for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(target, 'aar', name)
        unpack(aar, dest)
        for jar in sorted(glob.glob(os.path.join(dest, '*.jar')) + glob.glob(os.path.join(dest, 'libs', '*.jar'))):
            unzip_classes(jar, classes)
        if name.startswith(UNLINKED):
            continue
        res = os.path.join(dest, 'res')
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
        rtxt = os.path.join(dest, 'R.txt')
        pkg = package_of(os.path.join(dest, 'AndroidManifest.xml'))
        if pkg and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and pkg not in packages:
            packages.append(pkg)

    apk = os.path.join(target, 'resources.apk')
    manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', staged, '-F', apk,
           '--extra-packages', ':'.join(packages),
           '-S', os.path.join(root, 'src', 'main', 'res')]
    for res in res_dirs:
        cmd += ['-S', res]
    assets = os.path.join(root, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    alias_lstar(staged)

    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_custom_package=com.jkqyt.tivi\n')


if __name__ == '__main__':
    main()
