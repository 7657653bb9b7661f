#!/usr/bin/env python3
"""Writes values/public.xml into a res/ copy (called by aapt.sh): it pins every resource that the
res/ defines to the id that AppResources.java gives it, so bindings and code that read
AppResources.<type>.<name> find it. attr and anim are left to aapt (aapt v1 forces attr to type
0x01), and styleable is no resource type.
usage: pin-ids.py <AppResources.java> <res dir>"""
import os, re, sys
from xml.sax.saxutils import quoteattr

app_resources, res = sys.argv[1], sys.argv[2]
ids, kind = {}, None
for line in open(app_resources, encoding="utf-8"):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r"\s*public static int (\w+) = (-?\d+);", line)
    if m and kind not in ("anim", "attr", "styleable"):
        ids[(kind, m.group(1))] = int(m.group(2))

VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "bool": "bool",
              "integer": "integer", "string-array": "array", "integer-array": "array", "array": "array",
              "plurals": "plurals", "drawable": "drawable"}
defined = set()
for folder in os.listdir(res):
    kind = folder.split("-")[0]
    for name in os.listdir(os.path.join(res, folder)):
        text = open(os.path.join(res, folder, name), encoding="utf-8", errors="replace").read()
        defined.update(("id", n) for n in re.findall(r'"@\+id/(\w+)"', text))
        if kind == "values":
            for tag, n in re.findall(r'<([\w-]+)\s+name="([^"]+)"', text):
                if tag in VALUE_TAGS:
                    defined.add((VALUE_TAGS[tag], n))
            for tag in re.findall(r"<item\b[^>]*>", text):
                t, n = re.search(r'type="(\w+)"', tag), re.search(r'name="([^"]+)"', tag)
                if t and n:
                    defined.add((t.group(1), n.group(1)))
        else:
            defined.add((kind, name.split(".")[0]))

lines = []
for kind, name in sorted(defined):
    key = (kind, name.replace(".", "_"))
    if key in ids:
        if kind == "id":  # aapt v1 pins an id only if values/ declares it; @+id in a layout is not enough
            lines.append('    <item type="id" name=%s />' % quoteattr(name))
        lines.append('    <public type="%s" name=%s id="0x%08x" />' % (kind, quoteattr(name), ids[key]))
os.makedirs(os.path.join(res, "values"), exist_ok=True)
with open(os.path.join(res, "values", "public.xml"), "w", encoding="utf-8") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % "\n".join(lines))
