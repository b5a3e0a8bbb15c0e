#!/usr/bin/env python3
"""Android part of the Maven build (generate-sources), for Debian's aapt v1.

1. Unpacks the classes of the AARs that maven-dependency-plugin copied into target/android/aars:
   main ones into target/classes, test-only ones into target/test-classes.
2. Copies each AAR's res/ and mends what aapt v1 cannot read.
3. Runs aapt once to learn which resources exist, pins the ids of the checked-in R.java files
   (public.xml), runs aapt again to build target/resources.ap_ and the library R classes, and
   fails when a pinned id moved or when the code names a resource that no res/ defines.
4. Writes Robolectric's test_config.properties.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.abspath(sys.argv[1])
TARGET = os.path.join(BASE, 'target')
WORK = os.path.join(TARGET, 'android')
CLASSES = os.path.join(TARGET, 'classes')
TEST_CLASSES = os.path.join(TARGET, 'test-classes')
R_OUT = os.path.join(TARGET, 'generated-sources', 'r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_RES = os.path.join(BASE, 'src', 'main', 'res')
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
ASSETS = os.path.join(BASE, 'src', 'main', 'assets')
CHECKED_IN_R = {
    'com.renvonix.torch': os.path.join(BASE, 'src/main/java/com/renvonix/torch/R.java'),
    'androidx.viewpager': os.path.join(BASE, 'src/main/java/androidx/viewpager/R.java'),
}
# Framework attributes newer than the API 29 framework-res that library resources use.
EXTRA_FRAMEWORK_ATTRS = {'lStar': ('float', '0x01010647')}


def run(cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit('%s failed:\n%s%s' % (cmd[0], result.stdout[-4000:], result.stderr[-8000:]))
    return result.stdout


def extract_classes(aar, dest, stamp_dir):
    """Unzips the AAR's classes.jar and libs/*.jar into dest, once per AAR file."""
    stamp = os.path.join(stamp_dir, os.path.basename(aar) + '.done')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                tmp = os.path.join(stamp_dir, 'tmp.jar')
                with open(tmp, 'wb') as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as jar:
                    for entry in jar.namelist():
                        if entry.endswith('/') or entry.upper().startswith('META-INF/MANIFEST'):
                            continue
                        path = os.path.join(dest, entry)
                        os.makedirs(os.path.dirname(path), exist_ok=True)
                        data = jar.read(entry)
                        if entry.startswith('META-INF/services/') and os.path.exists(path):
                            with open(path, 'rb') as f:
                                old = f.read()
                            if data not in old:
                                data = old.rstrip(b'\n') + b'\n' + data
                        with open(path, 'wb') as f:
                            f.write(data)
                os.remove(tmp)
    open(stamp, 'w').close()


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def mend_values(text, macros):
    # 1. aapt v1 knows <item type="id"> but not <id>.
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    # 2. No macros: drop their declarations; references are replaced by their values.
    text = MACRO.sub('', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    # 3. Fractions only as <item type="dimen">.
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    # 4. A declare-styleable may name an attr once, and android: attrs take no format.
    def styleable(match):
        seen = set()
        out = []
        for part in re.split(r'(?=<attr\b)', match.group(0)):
            tag = re.match(r'<attr\b[^>]*>', part)
            if tag:
                name = re.search(r'\bname="([^"]+)"', tag.group(0)).group(1)
                if name in seen and tag.group(0).endswith('/>'):
                    part = part[tag.end():]
                elif name.startswith('android:'):
                    part = re.sub(r'\s+format="[^"]*"', '', tag.group(0)) + part[tag.end():]
                seen.add(name)
            out.append(part)
        return ''.join(out)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)


def copy_library_res(aar, dest):
    """Copies an AAR's res/ into dest with the mends aapt v1 needs; returns its package or None."""
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        symbols = z.read('R.txt').decode('utf-8') if 'R.txt' in names else ''
        if not res:
            return None, symbols
        macros = {}
        for n in res:
            if '/values' in n and n.endswith('.xml'):
                for name, value in MACRO.findall(z.read(n).decode('utf-8')):
                    macros[name] = value.strip()
        shutil.rmtree(dest, ignore_errors=True)
        for n in res:
            folder = n.split('/')[1]
            # Resource sets for API 30 and up name framework resources that API 29 lacks; on
            # SDK 35 their base sets are used instead.
            if re.search(r'-v(\d+)', folder) and int(re.search(r'-v(\d+)', folder).group(1)) >= 30:
                continue
            data = z.read(n)
            if folder.startswith('values') and n.endswith('.xml'):
                data = mend_values(data.decode('utf-8'), macros).encode('utf-8')
            elif macros and n.endswith('.xml') and b'@macro/' in data:
                text = data.decode('utf-8')
                for name, value in macros.items():
                    text = text.replace('@macro/' + name, value)
                data = text.encode('utf-8')
            path = os.path.join(dest, n[len('res/'):])
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)
        return package, symbols


def framework_extra():
    """A small resource package 'android' that declares the framework attrs aapt's API 29 lacks."""
    out = os.path.join(WORK, 'framework-extra.apk')
    folder = os.path.join(WORK, 'framework-extra')
    os.makedirs(os.path.join(folder, 'res', 'values'), exist_ok=True)
    with open(os.path.join(folder, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    attrs = ''.join('  <attr name="%s" format="%s"/>\n  <public type="attr" name="%s" id="%s"/>\n'
                    % (name, fmt, name, ident) for name, (fmt, ident) in EXTRA_FRAMEWORK_ATTRS.items())
    with open(os.path.join(folder, 'res', 'values', 'attrs.xml'), 'w') as f:
        f.write('<resources>\n%s</resources>\n' % attrs)
    run(['aapt', 'package', '-f', '-x', '-M', os.path.join(folder, 'AndroidManifest.xml'),
         '-S', os.path.join(folder, 'res'), '-I', FRAMEWORK, '-F', out])
    return out


def read_r_java(path):
    """{(type, name): id} of a checked-in R.java (styleables aside)."""
    ids = {}
    kind = None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'static final int (\w+) = (-?\d+);', line)
        if m and kind != 'styleable':
            ids[(kind, m.group(1))] = int(m.group(2)) & 0xffffffff
    return ids


def read_symbols(text):
    """{(type, name): id} of an aapt R.txt."""
    ids = {}
    for line in text.splitlines():
        parts = line.split()
        if len(parts) == 4 and parts[0] == 'int' and parts[1] != 'styleable':
            ids[(parts[1], parts[2])] = int(parts[3], 16)
    return ids


def aapt(res_dirs, extra, r_dir, symbols_dir, apk=None, packages=()):
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir, exist_ok=True)
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-I', extra, '-J', r_dir, '--output-text-symbols', symbols_dir]
    for d in res_dirs:
        cmd += ['-S', d]
    if packages:
        cmd += ['--extra-packages', ':'.join(sorted(packages))]
    if apk:
        cmd += ['-A', ASSETS, '-F', apk]
    run(cmd)
    return read_symbols(open(os.path.join(symbols_dir, 'R.txt')).read())


def write_ids(res_dirs, folder):
    """ids.xml declaring every @+id of the given res/ folders: aapt v1 reads a layout's @id/x
    only when x is already declared, and applies public ids before it reads the @+id of layouts."""
    ids = set()
    for d in res_dirs:
        for path in glob.glob(os.path.join(d, '*', '*.xml')):
            ids.update(re.findall(r'@\+id/(\w+)', open(path, encoding='utf-8').read()))
    os.makedirs(os.path.join(folder, 'values'), exist_ok=True)
    with open(os.path.join(folder, 'values', 'ids.xml'), 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join('  <item type="id" name="%s"/>\n' % n for n in sorted(ids)))


def write_pins(defined, folder):
    """public.xml pinning every id of the checked-in R files that a res/ defines, and ids.xml."""
    pinned = {}
    for path in CHECKED_IN_R.values():
        pinned.update(read_r_java(path))
    pinned = {k: v for k, v in pinned.items() if k in defined}
    used_slots = {(v >> 16) & 0xff for v in pinned.values()}
    pinned_types = {k[0] for k in pinned}
    # aapt v1 wants type slot 0x01 to hold attr or nothing; attr is pinned elsewhere, so every type
    # left unpinned gets one entry in a free slot.
    free = (slot for slot in range(0x02, 0x40) if slot not in used_slots)
    for kind in sorted({k[0] for k in defined} - pinned_types):
        name = min(n for t, n in defined if t == kind)
        pinned[(kind, name)] = 0x7f000000 | (next(free) << 16)
    os.makedirs(os.path.join(folder, 'values'), exist_ok=True)
    lines = ['<resources>']
    for (kind, name), ident in sorted(pinned.items()):
        if kind == 'style':  # R names a style A.B as A_B
            name = name.replace('_', '.')
        lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, ident))
    lines.append('</resources>')
    with open(os.path.join(folder, 'values', 'public.xml'), 'w') as f:
        f.write('\n'.join(lines) + '\n')
    return pinned


def write_library_r(package, symbols, final_symbols):
    """The R class of a library package: the names of that library's R.txt, with aapt's ids."""
    wanted = set()
    for line in symbols.splitlines():
        parts = line.split()
        if len(parts) >= 3:
            wanted.add((parts[1], parts[2]))
    classes = {}
    for line in final_symbols.splitlines():
        m = re.match(r'(int(?:\[\])?) (\w+) (\w+) (.*)$', line)
        if m and (m.group(2), m.group(3)) in wanted:
            kind, value = m.group(1), m.group(4).strip()
            if kind == 'int[]':
                value = '{ %s }' % value.strip('{} ')
            classes.setdefault(m.group(2), []).append(
                '    public static final %s %s = %s;\n' % (kind, m.group(3), value))
    dest = os.path.join(R_OUT, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    with open(dest, 'w', encoding='utf-8') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for kind in sorted(classes):
            f.write('  public static final class %s {\n%s  }\n' % (kind, ''.join(classes[kind])))
        f.write('}\n')


def used_resource_names():
    """(type, name) of every R.type.name the app's sources name."""
    used = set()
    for pattern in ('src/main/java/**/*.kt', 'src/main/java/**/*.java'):
        for path in glob.glob(os.path.join(BASE, pattern), recursive=True):
            if path.endswith('/R.java'):
                continue
            for kind, name in re.findall(r'\bR\.(\w+)\.(\w+)', open(path, encoding='utf-8').read()):
                if kind not in ('styleable',):
                    used.add((kind, name))
    return used


def main():
    for folder in (WORK, CLASSES, TEST_CLASSES, R_OUT):
        os.makedirs(folder, exist_ok=True)
    shutil.rmtree(os.path.join(TARGET, 'maven-status', 'maven-compiler-plugin', 'compile', 'dagger-component'),
                  ignore_errors=True)
    stamps = os.path.join(WORK, 'stamps')
    os.makedirs(stamps, exist_ok=True)
    main_aars = sorted(glob.glob(os.path.join(WORK, 'aars', 'main', '*.aar')))
    main_names = {os.path.basename(a) for a in main_aars}
    for aar in main_aars:
        extract_classes(aar, CLASSES, stamps)
    for aar in sorted(glob.glob(os.path.join(WORK, 'aars', 'test', '*.aar'))):
        if os.path.basename(aar) not in main_names:
            extract_classes(aar, TEST_CLASSES, stamps)

    res_dirs = [APP_RES]
    libraries = {}
    for aar in main_aars:
        dest = os.path.join(WORK, 'res', os.path.basename(aar)[:-4])
        package, symbols = copy_library_res(aar, dest)
        if package:
            res_dirs.append(dest)
        if symbols and package:
            libraries[package] = symbols
    extra = framework_extra()
    ids_dir = os.path.join(WORK, 'ids')
    write_ids(res_dirs, ids_dir)
    res_dirs.insert(1, ids_dir)

    first = aapt(res_dirs, extra, os.path.join(WORK, 'r-first'), os.path.join(WORK, 'symbols-first'))
    pins_dir = os.path.join(WORK, 'pins')
    shutil.rmtree(pins_dir, ignore_errors=True)
    pinned = write_pins(set(first), pins_dir)

    generated = os.path.join(WORK, 'r-all')
    packages = set(libraries) - set(CHECKED_IN_R)
    final = aapt([pins_dir] + res_dirs, extra, generated, os.path.join(WORK, 'symbols'),
                 apk=os.path.join(TARGET, 'resources.ap_'), packages=packages)

    moved = ['%s/%s: 0x%08x, aapt gave 0x%08x' % (k[0], k[1], v, final.get(k, 0))
             for k, v in sorted(pinned.items()) if final.get(k) != v]
    for package, path in CHECKED_IN_R.items():
        for key, value in read_r_java(path).items():
            if key in final and final[key] != value:
                moved.append('%s %s/%s: 0x%08x, aapt gave 0x%08x' % (package, key[0], key[1], value, final[key]))
    if moved:
        sys.exit('ids of the checked-in R files moved:\n' + '\n'.join(moved))
    missing = sorted('R.%s.%s' % k for k in used_resource_names() if k not in final)
    if missing:
        sys.exit('the code names resources that no res/ defines:\n' + '\n'.join(missing))

    shutil.rmtree(R_OUT, ignore_errors=True)
    final_symbols = open(os.path.join(WORK, 'symbols', 'R.txt')).read()
    for package in packages:
        write_library_r(package, libraries[package], final_symbols)

    config = os.path.join(TEST_CLASSES, 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.renvonix.torch\n'
                % (os.path.join(TARGET, 'resources.ap_'), MANIFEST))


if __name__ == '__main__':
    main()
