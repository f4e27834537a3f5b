#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aars: their classes go into target/classes (test
AARs into target/test-classes), their resources are rewritten for Debian's old aapt, and aapt
links them with src/main/res into target/resources.ap_ and R.java files (one per package)."""
import glob, os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
t = os.path.join(root, "target")
TEST_AARS = ("monitor-",)
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "io.welleria.android.timetable"

def unpack_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if (n.endswith(".class") and not n.startswith("META-INF/")) or n.endswith(".kotlin_module"):
                z.extract(n, dest)

def fix_values(text, macros):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', "", text)
    text = re.sub(r'<dimen\s+name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    return text

def fix_any(text, macros):
    for k, v in macros.items():
        if k.startswith("%"):
            text = text.replace('"@dimen/%s"' % k[1:], '"@fraction/%s"' % k[1:]).replace(">@dimen/%s<" % k[1:], ">@fraction/%s<" % k[1:])
        else:
            text = text.replace("@macro/" + k, v)
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    text = re.sub(r'\s+app:lStar="[^"]*"', "", text)
    text = re.sub(r'"@id/', '"@+id/', text)
    return text

def rewrite_res(src, dst):
    macros = {}
    for f in glob.glob(os.path.join(src, "values*", "*.xml")):
        for m in re.finditer(r'<macro\s+name="([^"]+)">(.*?)</macro>', open(f, encoding="utf-8").read(), re.S):
            macros[m.group(1)] = m.group(2).strip()
        for m in re.finditer(r'<dimen\s+name="([^"]+)">-?[\d.]+%</dimen>', open(f, encoding="utf-8").read()):
            macros["%" + m.group(1)] = ""
    for d in sorted(os.listdir(src)):
        if re.search(r"-v(3\d|[4-9]\d)\b", d):
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s, o = os.path.join(src, d, f), os.path.join(dst, d, f)
            if f.endswith(".xml"):
                text = open(s, encoding="utf-8").read()
                if d.startswith("values"):
                    text = fix_values(text, macros)
                text = fix_any(text, macros)
                open(o, "w", encoding="utf-8").write(text)
            else:
                shutil.copy(s, o)

def main():
    classes = os.path.join(t, "classes")
    test_classes = os.path.join(t, "test-classes")
    libs = []
    for aar in sorted(glob.glob(os.path.join(t, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(t, "aar", name)
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        dest = test_classes if name.startswith(TEST_AARS) else classes
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                unpack_jar(jar, dest)
        manifest = os.path.join(out, "AndroidManifest.xml")
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        res = os.path.join(out, "res")
        fixed = None
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(out, "res-fixed")
            rewrite_res(res, fixed)
        libs.append((name, package, fixed, os.path.join(out, "R.txt")))
    gen = os.path.join(t, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(root, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", gen, "--output-text-symbols", t,
           "-F", os.path.join(t, "resources.ap_"),
           "-S", os.path.join(root, "src", "main", "res")]
    for _, _, fixed, _ in libs:
        if fixed:
            cmd += ["-S", fixed]
    assets = os.path.join(root, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stderr)
        sys.exit(r.returncode)
    symbols = {}
    for line in open(os.path.join(t, "R.txt"), encoding="utf-8"):
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        symbols[(typ, name)] = (kind, value)
    add_lstar(symbols, [rtxt for _, _, _, rtxt in libs])
    done = {APP_PACKAGE}
    for _, package, _, rtxt in libs:
        if package in done or not os.path.exists(rtxt):
            continue
        done.add(package)
        by_type = {}
        for line in open(rtxt, encoding="utf-8"):
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in symbols:
                kind, value = symbols[(parts[1], parts[2])]
                by_type.setdefault(parts[1], []).append("    public static %s %s = %s;" % (kind, parts[2], value))
        d = os.path.join(gen, *package.split("."))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as f:
            f.write("package %s;\n\npublic final class R {\n" % package)
            for typ, fields in sorted(by_type.items()):
                f.write("  public static final class %s {\n%s\n  }\n" % (typ, "\n".join(fields)))
            f.write("}\n")
    # The in-app SberPay SDK's code (spay.sdk.R) uses resources kept in the app's own res: its R
    # holds every symbol of the app's R.txt.
    for package in ["spay.sdk"]:
        d = os.path.join(gen, *package.split("."))
        os.makedirs(d, exist_ok=True)
        by_type = {}
        for (typ, name), (kind, value) in sorted(symbols.items()):
            by_type.setdefault(typ, []).append("    public static %s %s = %s;" % (kind, name, value))
        with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as f:
            f.write("package %s;\n\npublic final class R {\n" % package)
            for typ, fields in sorted(by_type.items()):
                f.write("  public static final class %s {\n%s\n  }\n" % (typ, "\n".join(fields)))
            f.write("}\n")

LSTAR = 0x0101055c  # android:lStar (API 31), unknown to Debian's aapt, known to the runtime


def add_lstar(symbols, rtxts):
    """Puts android:lStar back into the styleables whose library R.txt has an _android_lStar
    index (androidx.core reads it), keeping each attribute array sorted."""
    wanted = set()
    for rtxt in rtxts:
        if os.path.exists(rtxt):
            for line in open(rtxt, encoding="utf-8"):
                parts = line.split()
                if len(parts) == 4 and parts[1] == "styleable" and parts[2].endswith("_android_lStar"):
                    wanted.add(parts[2][:-len("_android_lStar")])
    for name in wanted:
        if ("styleable", name) not in symbols or ("styleable", name + "_android_lStar") in symbols:
            continue
        ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", symbols[("styleable", name)][1])]
        new = sorted(ids + [LSTAR])
        symbols[("styleable", name)] = ("int[]", "{ %s }" % ", ".join("0x%08x" % v for v in new))
        for (typ, field), (kind, value) in list(symbols.items()):
            if typ == "styleable" and kind == "int" and field.startswith(name + "_"):
                symbols[(typ, field)] = (kind, str(new.index(ids[int(value)])))
        symbols[("styleable", name + "_android_lStar")] = ("int", str(new.index(LSTAR)))


main()
