"""Placeholder text for the string tables. Ids with a known purpose (from the code) get a label
naming it; every other id gets 'S<id>'. Text uses only the title font's characters (its char map
in /0), plus space and '|', and stays short (176 px screen, about 7 px a character)."""

CHARSET = set('ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-.,:!?()%/\'+&*#"=;_ |')

def check(items):
    for s in items:
        assert s and len(s) <= 20 and set(s) <= CHARSET, s
    return items

KNOWN = {
    0: 'ABOUT', 1: 'BACK', 3: 'MESSAGE', 4: 'UNLOCKED', 5: 'BONUS UNLOCKED', 6: 'LEVEL UNLOCKED',
    7: 'BUILD', 8: 'CHALLENGES', 10: 'TIME TABLE', 12: 'SEASON', 13: 'ANGLE',
    14: 'CONTINUE CAREER', 15: 'POINTS RESULT', 16: 'LEVEL', 17: 'LVL 0', 18: 'LVL 1', 19: 'LVL 2',
    20: 'LVL 3', 21: 'DISTANCE',
    22: 'ABORT TEXT', 23: 'M', 24: 'TOTAL', 25: 'PTS', 26: 'POINTS TABLE', 27: 'OPTIONS TEXT', 28: 'SAVE',
    29: 'HIGH SCORES', 30: 'POINTS', 31: 'SUBTOTAL', 32: 'BONUS', 33: 'TOTAL', 34: 'ROUND',
    36: 'NEW CAREER TEXT', 40: 'RESTART', 41: 'STATUS TEXT', 44: 'TIME',
    45: 'YOU', 46: 'FORMATION', 47: 'LINE-UP',
    48: 'AX1', 49: 'AX3', 50: 'ALT', 51: 'AX4', 52: 'AX5', 53: 'AX2',
    54: 'LEAGUE 2', 55: 'REGION 1', 56: 'REGION 2', 57: 'REGION 3', 58: 'LEAGUE 2 NAME',
    59: 'REGION 5', 60: 'REGION 4', 61: 'TOURNAMENT',
    62: 'WON LEAGUE 2', 63: 'WON CUP 2', 64: 'WON CUP 3', 65: 'WON CUP 4', 66: 'WON CUP 1',
    67: 'WON MODE8 B', 68: 'WON MODE8 A', 69: 'WON LEAGUE 1',
    70: 'YOU WIN', 71: 'YOU LOSE', 72: 'RESULT', 74: 'HELP TOPICS', 77: 'INFO', 78: 'CUP 2',
    79: 'CUP 3', 80: 'CUP DRAW', 81: 'CUP 4', 82: 'CUP 1', 83: 'CUP OVER', 84: 'PROGRESS RESET',
    85: 'SAVED', 86: 'ROUND', 87: 'INFO END', 88: 'TEAM DEFAULT', 89: 'HELP TEXT', 90: 'FORMATION',
    91: 'LEVEL', 92: 'LEVEL 0', 93: 'LEVEL 1', 94: 'LEVEL 2', 95: 'LEVEL 3', 96: 'LEG',
    98: 'RESET', 99: 'EXIT', 100: 'EXIT GAME?*SAVED', 101: 'OPTION 4', 102: 'GAME MENU',
    115: 'DEMO', 116: 'GALLERY', 117: 'OPTION 0', 118: 'GAME MODES',
    119: 'MODE 0 QUICK', 120: 'MODE 1', 121: 'MODE CUP', 122: 'MODE LEAGUE', 123: 'MODE 8',
    124: 'MODE 2', 125: 'MODE 3', 126: 'MODE 5', 127: 'MODE 4',
    128: 'KICK OFF', 129: 'LINK TEXT', 130: 'GET GAME', 131: 'NO LINK TEXT', 132: 'MORE GAMES',
    133: 'MORE GAMES TEXT', 135: 'SCORERS', 136: 'OG', 137: 'GROUP', 139: 'HELP',
    185: 'OPTION 7', 198: 'CREDITS', 201: 'LANGUAGE',
    202: 'LANG1', 203: 'LANG2', 204: 'LANG3', 205: 'LANG4', 206: 'LANG5', 207: 'LANG6',
    208: 'ON', 209: 'OFF', 210: 'YES', 211: 'NO', 212: 'SEASON OVER', 213: 'TABLE',
    214: 'D', 215: 'GA', 216: '+/-', 217: 'GF', 218: 'L', 219: 'PTS', 220: 'W',
    221: 'CONTINUE', 222: 'LOADING', 223: 'EXTRAS', 224: 'MAIN MENU', 225: 'STATS', 226: 'FIXTURES',
    227: 'FULL TIME', 228: 'SQUAD', 229: 'OPT0 A', 230: 'OPT0 B', 231: 'OPT0 C', 232: 'REGION 0',
    233: 'CHOICE 1', 234: 'LEAGUE 1', 235: 'STARTS ANEW', 236: 'NEW CUP', 237: 'NEW',
    238: 'OK', 239: 'NEXT', 240: 'RETRY', 243: 'OPTION 8', 244: 'OPTIONS', 247: 'PEN',
    248: 'PLAY', 249: 'REMATCH',
    250: 'D1', 251: 'F1', 252: 'M1', 253: 'GK', 254: 'M3', 255: 'D2', 256: 'M2', 257: 'F2',
    258: 'ITEM 60', 259: 'PRESS ANY KEY', 260: 'ITEM 52', 262: 'RESET PROGRESS?', 263: 'RESUME',
    265: 'OPTIONS APPLY*LATER', 266: 'TOP SCORERS', 267: 'CHOOSE CUP', 268: 'CHANGE PLAYER',
    269: 'CHOOSE LEAGUE', 270: 'OPPONENT', 271: 'YOUR TEAM', 272: 'KITS', 275: 'NEXT',
    276: 'BACK', 277: 'SOUND', 278: 'OPTION 5', 279: 'VIEW 0', 280: 'VIEW 1', 281: 'VIEW 2',
    282: 'VIEW 3', 283: 'VIEW 4', 287: 'MODE8 B', 288: 'MODE8 B NAME', 289: 'MODE8 A',
    290: 'MODE8 A NAME', 291: 'KIT 1', 292: 'KIT 2', 293: 'OPTION 6', 294: 'NEW TEAMS',
    295: 'OPT6 A', 296: 'OPT6 B', 302: 'CONFIRM', 320: 'CONFIRM TEXT', 321: 'ITEM 61',
    322: 'CHOOSE KITS', 323: 'VERSION', 324: 'OPTION 3', 325: 'OPT3 A', 326: 'OPT3 B',
    327: 'OPT3 C',
    303: 'HALF TIME', 304: 'SECOND HALF', 305: 'POSSESSION', 306: 'SHOTS', 307: 'ON TARGET',
    308: 'CORNERS', 309: 'FOULS', 310: 'OFFSIDES',
    9: 'NO GOAL', 11: 'FAILED', 42: 'RESTART?', 43: 'CONTINUE', 73: 'WELL DONE', 245: 'PAUSE',
    264: 'RESUME', 328: 'YOUR TIME',
}
for i in range(103, 113):
    KNOWN[i] = 'FORMATION %d TEXT' % (i - 103)
for i in range(140, 157):
    KNOWN[i] = 'TOPIC TEXT %d' % (i - 140)
for i in range(157, 174):
    KNOWN[i] = 'TOPIC %d' % (i - 157)
for i in range(174, 185):
    KNOWN.setdefault(i, 'MODE HELP %d' % (i - 174))
for i in range(186, 194):
    KNOWN[i] = 'ICON HELP %d' % (i - 186)
for i in range(194, 198):
    KNOWN[i] = 'ICON TOPIC %d' % (i - 194)
KNOWN[197] = 'OPTION 3'   # also the label of on/off item 41 (setting 3): fits a value row
for i in range(329, 343):
    KNOWN[i] = 'HELP TITLE %d' % (i - 329)


def main_strings(lang):
    out = []
    for i in range(343):
        s = KNOWN.get(i, 'S%d' % i)
        out.append(s)
    assert '*' in out[100] and '*' in out[265]
    return check(out)


def desc_y():
    y = ['ABOUT LINE %d' % i for i in range(21)]
    y += ['LANG%d' % (i + 1) for i in range(6)]
    y += ['CHOOSE LANGUAGE %d' % (i + 1) for i in range(6)]
    y += ['OK']
    assert len(y) == 34
    return check(y)


def desc_x():
    return check(['HELP TEXT %d' % i for i in range(14)])
