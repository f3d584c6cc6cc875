#!/usr/bin/env python3
"""Writes the game's placeholder resource files (layout: design resources.md sections 4, 5, 8).
Usage: python3 tools/resources/gen.py src/main/resources
Every PNG is a blank flat-colour image of the size the code lays out or cuts, padded with a tEXt
chunk to exactly the length the code reads. The font frame tables in /0 give, per frame, the
character it draws (4-byte records, byte 0 = the character). Regions owned by classes that are
not in the code (sound data, match engine sprites) are zero bytes."""
import os, struct, zlib, sys

sys.dont_write_bytecode = True
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from strings_spec import main_strings, desc_x, desc_y

OUT = sys.argv[1] if len(sys.argv) > 1 else 'src/main/resources'
os.makedirs(OUT, exist_ok=True)

def chunk(t, d):
    return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)

def raw_rows(w, h, bits, value):
    """Filter-0 rows filled with one sample value (8-bit grey or 4-bit palette index)."""
    row = bytes([value]) * w if bits == 8 else bytes([(value << 4) | value]) * ((w + 1) // 2)
    return b''.join(b'\0' + row for _ in range(h))

def png(w, h, length, grey=0x80, palette=None, index=0):
    """A PNG of exactly `length` bytes: 8-bit flat grey, or (palette given) colour type 3, depth 4,
    all pixels `index`, PLTE right after IHDR. A tEXt chunk before IEND pads it."""
    pre = b'\x89PNG\r\n\x1a\n'
    if palette is None:
        pre += chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 0, 0, 0, 0))
        raw = raw_rows(w, h, 8, grey)
    else:
        pre += chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 4, 3, 0, 0, 0))
        pre += chunk(b'PLTE', b''.join(bytes(c) for c in palette))
        raw = raw_rows(w, h, 4, index)
    iend = chunk(b'IEND', b'')
    for level in (9, 6, 1, 0):
        idat = chunk(b'IDAT', zlib.compress(raw, level))
        gap = length - len(pre) - len(idat) - len(iend)
        if gap == 0 or gap >= 14:      # a tEXt chunk takes 12 bytes + keyword + NUL
            kw = b'Comment' if gap >= 20 else b'C'
            pad = chunk(b'tEXt', kw + b'\0' + b' ' * (gap - 13 - len(kw))) if gap else b''
            return pre + idat + pad + iend
    raise ValueError('cannot fit %dx%d PNG into %d bytes' % (w, h, length))

def utf(s):
    b = s.encode('ascii')       # ASCII text: modified UTF-8 is the same bytes
    assert b and all(0 < c < 0x80 for c in b), s
    return struct.pack('>H', len(b)) + b

files = {}

class F:
    def __init__(self, name, size):
        self.buf = bytearray(size)
        files[name] = self
    def put(self, off, data):
        assert off + len(data) <= len(self.buf)
        self.buf[off:off + len(data)] = data

def pngs(f, table, grey):
    for off, ln, w, h in table:
        f.put(off, png(w, h, ln, grey=grey))

# ------------------------------------------------------------------ /0
f0 = F('0', 51938)
f0.put(0, png(100, 21, 221, grey=0xff))                 # intro logo A
f0.put(221, png(100, 21, 426, grey=0x00))               # intro logo B
MAIN_CHARS = bytes(range(33, 127)) + bytes(range(0xC0, 0xDE))   # 94 ASCII + 30 Latin-1
BANNER_CHARS = b'ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-.,:!?()%/\'+&*#"=;_'
assert len(MAIN_CHARS) == 124 and len(BANNER_CHARS) == 55
f0.put(647, MAIN_CHARS)                                 # small font char map
f0.put(771, b''.join(bytes([c, 0, 0, 0]) for c in MAIN_CHARS))           # its 124 frames
f0.put(2737, BANNER_CHARS)                              # title font char map
f0.put(2792, b''.join(bytes([c, 0, 0, 0]) for c in BANNER_CHARS + b'\0'))  # its 56 frames
# zeros: 1267 (1026), 2293 (444), 3016 (872), 3888 (208), sound area 4096..29519
f0.put(29519, png(176, 208, 22419, grey=0x40))          # title screen

# ------------------------------------------------------------------ /j (UI pieces, read order)
pngs(F('j', 1508), [(0, 121, 12, 12), (121, 152, 16, 6), (273, 141, 50, 11),
     (414, 113, 13, 12), (527, 127, 10, 12), (654, 109, 13, 12), (763, 129, 10, 12),
     (892, 103, 13, 12), (995, 116, 10, 12), (1111, 95, 11, 15), (1206, 124, 12, 12),
     (1330, 178, 16, 16)], 0xa0)

# ------------------------------------------------------------------ /k (previews, competition images)
pngs(F('k', 12860), [(0, 3083, 57, 170), (3083, 184, 75, 48), (3267, 89, 30, 10),
     (3356, 929, 64, 64), (4285, 908, 64, 64), (5193, 853, 64, 64), (6046, 546, 64, 64),
     (6592, 661, 64, 64), (7253, 846, 64, 64), (8099, 1227, 39, 176), (9326, 720, 64, 32),
     (10046, 999, 64, 64), (11045, 873, 64, 64), (11918, 730, 64, 64), (12648, 212, 64, 64)], 0x60)

# ------------------------------------------------------------------ /l (arrow, pitch, badges, icons, radar)
pngs(F('l', 810), [(0, 112, 12, 12), (112, 149, 38, 25), (261, 178, 35, 7),
     (439, 200, 144, 9), (639, 171, 57, 50)], 0x90)

# ------------------------------------------------------------------ /o teams and /p players
NTEAMS = 32
team_off = [200 * k for k in range(NTEAMS)]
fo, fp = F('o', 23010), F('p', 30956)
ROLE_NIBBLE = [0, 1, 1, 2, 2, 3, 3, 4, 5, 6, 7, 0, 1, 3, 4, 7]   # role bit = 1 << nibble
for k, T in enumerate(team_off):
    rec = bytearray(149)
    rec[0] = k                                          # emblem frame
    for c in range(22):                                 # kit 0 (1..33), kit 1 (34..66): 11 RGB each
        rec[1 + 3 * c:4 + 3 * c] = bytes([(37 * k + 20 * c) & 0xff, (90 + 11 * c) & 0xff,
                                          (200 - 7 * k) & 0xff]) if c < 11 else b'\xee\xee\xee'
    rec[112] = 0x00                                     # formation 0, variant 0
    rec[113:116] = b'\x07\x77\x77'                      # strengths 7
    for s in range(16):
        P = 16 * (16 * k + s)
        rec[116 + 2 * s:118 + 2 * s] = struct.pack('>H', P)
        fp.put(P, bytes([0x77, 0x77, 0x77, ROLE_NIBBLE[s] << 4, 0]) + utf('P%02d%02d' % (k, s)))
    rec[148] = 0x10                                     # kit 0 -> /v pair 0, kit 1 -> pair 1
    rec += utf('TEAM %02d' % k) + utf('T%02d' % k)
    assert len(rec) <= 200
    fo.put(T, rec)

# ------------------------------------------------------------------ /m tables, avatar strip
fm = F('m', 2230)
fm.put(0, bytes(22))                                    # 11 table offsets, all 0: one shared table
fm.put(22, png(30, 192, 1387, grey=0x70))               # 6 frames of 30x32
fm.put(1409, bytes([NTEAMS]) + struct.pack('>64H', *(team_off * 2)))  # count, list, list again

# ------------------------------------------------------------------ /n emblems, background
fn = F('n', 5207)
fn.put(0, png(15, 9 * NTEAMS, 3225, grey=0xc0))
fn.put(3225, png(176, 208, 1982, grey=0x30))

# ------------------------------------------------------------------ /q kit templates
fq = F('q', 32167)
pal16 = [(0, 0, 0), (255, 255, 255), (255, 200, 160), (128, 128, 128), (64, 64, 64)] + [(200, 0, 0)] * 11
pal12 = [(0, 0, 0), (255, 255, 255), (255, 200, 160)] + [(200, 0, 0)] * 9
t1 = png(18, 168, 632, palette=pal16, index=5)
t2 = png(15, 22, 222, palette=pal12, index=3)
assert t1[33:41] == struct.pack('>I', 48) + b'PLTE' and t2[33:41] == struct.pack('>I', 36) + b'PLTE'
fq.put(0, t1)
fq.put(632, t2)
# zeros: 854 (30995), 31849 (318)

# ------------------------------------------------------------------ /r formations
fr = F('r', 808)
DIGITS = [(4, 4, 2), (4, 3, 3), (3, 5, 2), (5, 3, 2), (4, 5, 1), (3, 4, 3), (5, 4, 1), (4, 2, 4), (3, 6, 1), (4, 1, 5)]
fr.put(0, b''.join(bytes([a, b, c, 1]) for a, b, c in DIGITS))   # 1 variant each
for i, line in enumerate(DIGITS):
    recb = bytearray()
    for n, gx, bit in zip(line, (-76, -21, 42), (1, 3, 6)):       # defence, midfield, attack
        for j in range(n):
            gy = ((-20 + (40 * (2 * j + 1)) // (2 * n)) * 128) // 24
            recb += bytes([gx & 0xff, gy & 0xff, bit])
    assert len(recb) == 30
    fr.put(40 + 32 * i, recb)

# ------------------------------------------------------------------ /v
fv = F('v', 15287)
# zeros: 0..8444 and 8450..15239 (engine sprite data)
fv.put(8444, bytes([255, 200, 160, 120, 80, 40]))       # two RGB colours
fv.put(15239, b''.join(bytes([30 * i, 255 - 30 * i, 128, 255, 255, 255]) for i in range(8)))

# ------------------------------------------------------------------ strings
def strfile(name, items):
    data = b''.join(utf(s) for s in items)
    F(name, len(data)).put(0, data)

for lang in range(6):
    strfile(chr(49 + lang), main_strings(lang))
strfile('x', desc_x())
strfile('y', desc_y())

for name, fobj in files.items():
    with open(os.path.join(OUT, name), 'wb') as fh:
        fh.write(fobj.buf)
print('wrote %d files to %s' % (len(files), OUT))
