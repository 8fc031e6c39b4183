#!/usr/bin/env python3
"""Builds the app's resources with Debian's aapt, as Gradle's Android plugin would.

Writes, under target/: resources.ap_ (the binary resource package Robolectric loads), the R class of
the app and of each library package (library fields get the app's final ids, rebuilt from each
AAR's R.txt), and com/android/tools/test_config.properties, which tells Robolectric where they are.
Library manifests are not merged: what the app needs of them stands in its own manifest.
"""
import glob
import os
import re
import shutil
import subprocess
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
GEN = os.path.join(TARGET, 'generated-sources', 'r')
APP_PACKAGE = 'ch.quadevel.android'


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:attr/(\w+):', out))


def library_res(known):
    """Copies each AAR's res/ where aapt v1 can read it: `<id name>` written as an item, and
    references to framework attributes newer than Debian's table left out."""
    dirs = []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'deps', 'aar', '*'))):
        src = os.path.join(aar, 'res')
        if not os.path.isdir(src):
            continue
        dst = os.path.join(TARGET, 'aar-res', os.path.basename(aar))
        shutil.rmtree(dst, ignore_errors=True)
        shutil.copytree(src, dst)
        for path in glob.glob(os.path.join(dst, '*', '*.xml')):
            with open(path, encoding='utf-8') as f:
                xml = f.read()
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', xml)
            fixed = re.sub(r'<attr name="android:(\w+)"\s*/>|<item name="android:(\w+)">[^<]*</item>',
                           lambda m: m.group(0) if (m.group(1) or m.group(2)) in known else '', fixed)
            fixed = re.sub(r'\sandroid:(\w+)="[^"]*"',
                           lambda m: m.group(0) if m.group(1) in known else '', fixed)
            if fixed != xml:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(fixed)
        dirs.append(dst)
    return dirs


def symbols(path):
    """R.txt lines: (kind, type, name) -> value."""
    out = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out[(parts[0], parts[1], parts[2])] = parts[3].strip()
    return out


def library_r(app, aar):
    """The R class of one library package, with the app's ids."""
    package = ET.parse(os.path.join(aar, 'AndroidManifest.xml')).getroot().get('package')
    own = symbols(os.path.join(aar, 'R.txt'))
    if not package or not own or package == APP_PACKAGE:
        return None, None
    types, arrays = {}, {}
    for (kind, t, name), value in own.items():
        if t != 'styleable':
            types.setdefault(t, []).append(f'public static {kind} {name} = {app.get((kind, t, name), value)};')
        elif kind == 'int[]':
            arrays[name] = (re.findall(r'0x[0-9a-fA-F]+', value), [])
    for (kind, t, name), value in own.items():
        if t == 'styleable' and kind == 'int':  # a child belongs to the longest array name it extends
            parent = max((a for a in arrays if name.startswith(a + '_')), key=len)
            ids, children = arrays[parent]
            attr = name[len(parent) + 1:]
            if attr.startswith('android_'):  # a framework attribute keeps its framework id
                children.append((int(ids[int(value)], 16), attr))
            else:
                children.append((int(app[('int', 'attr', attr)], 16), attr))
    for name, (_, children) in arrays.items():
        children.sort()
        fields = [f'public static int[] {name} = {{ ' + ', '.join(hex(i) for i, _ in children) + ' };']
        fields += [f'public static int {name}_{attr} = {i};' for i, (_, attr) in enumerate(children)]
        types.setdefault('styleable', []).extend(fields)
    body = ''.join(f'  public static final class {t} {{\n' + ''.join(f'    {f}\n' for f in fs) + '  }\n'
                   for t, fs in sorted(types.items()))
    return package, f'package {package};\n\npublic final class R {{\n{body}}}\n'


def main():
    res_dirs = [os.path.join(ROOT, 'src', 'main', 'res')] + library_res(framework_attrs())
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    symbols_dir = os.path.join(TARGET, 'r-symbols')
    os.makedirs(symbols_dir, exist_ok=True)
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK, '-J', GEN, '-F', apk, '--output-text-symbols', symbols_dir]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for _ in range(20):  # a library file that names framework resources newer than the table is left out
        done = subprocess.run(cmd, capture_output=True, text=True)
        failed = {f for f in re.findall(r'^(\S+?):\d+: error', done.stderr, re.M)
                  if f.startswith(os.path.join(TARGET, 'aar-res'))}
        if done.returncode == 0 or not failed:
            break
        for f in failed:
            os.remove(f)
    if done.returncode:
        raise SystemExit(done.stderr)
    app = symbols(os.path.join(symbols_dir, 'R.txt'))
    done = {APP_PACKAGE}
    for aar in sorted(glob.glob(os.path.join(TARGET, 'deps', 'aar', '*'))):
        if not os.path.exists(os.path.join(aar, 'R.txt')):
            continue
        package, source = library_r(app, aar)
        if package and package not in done:
            done.add(package)
            folder = os.path.join(GEN, *package.split('.'))
            os.makedirs(folder, exist_ok=True)
            with open(os.path.join(folder, 'R.java'), 'w') as f:
                f.write(source)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
