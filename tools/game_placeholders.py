#!/usr/bin/env python3
"""Writes the game's placeholder art and sounds: one solid shape per PNG (stdlib zlib only) and
a short silent WAV per raw sound. Run from the project root: python3 tools/game_placeholders.py"""
import os, struct, zlib

RES = "src/main/res"

# name: (width, height, shape, (r, g, b)); shape "rect" fills the image, "oval" draws a disc on
# a transparent ground.
DRAWABLES = {
    # backgrounds decoded with BitmapFactory, one colour per stage
    "starbarth": (48, 80, "rect", (20, 24, 64)),
    "sand": (48, 80, "rect", (150, 120, 60)),
    "ice": (48, 80, "rect", (120, 180, 210)),
    "sea": (48, 80, "rect", (20, 70, 140)),
    "storm": (48, 80, "rect", (70, 70, 90)),
    "andromeda": (48, 80, "rect", (80, 30, 110)),
    "pupernova": (48, 80, "rect", (140, 40, 40)),
    "space": (48, 80, "rect", (5, 5, 15)),
    # item icons: the first state, then the state after each purchase
    "ball3": (32, 32, "oval", (230, 60, 60)),
    "ball_add_image2": (32, 32, "oval", (240, 140, 40)),
    "ball_add_image3": (32, 32, "oval", (240, 200, 40)),
    "ball_add_image4": (32, 32, "oval", (120, 200, 60)),
    "time_add": (32, 32, "rect", (60, 140, 230)),
    "time_add_image2": (32, 32, "rect", (60, 190, 230)),
    "time_add_image3": (32, 32, "rect", (60, 230, 200)),
    "time_add_image4": (32, 32, "rect", (150, 230, 230)),
    "hole": (32, 32, "oval", (30, 30, 30)),
    "bighole_add_image2": (32, 32, "oval", (110, 110, 110)),
    "specalball": (32, 32, "oval", (250, 200, 50)),
    "specal_image2": (32, 32, "oval", (250, 240, 150)),
    # toast and dialog icons, warning and time-up marks
    "opelater": (32, 32, "oval", (90, 180, 90)),
    "arma3": (32, 32, "oval", (200, 90, 200)),
    "game_warning": (64, 24, "rect", (220, 30, 30)),
    "game_timeup": (96, 32, "rect", (240, 190, 20)),
}

# words on the image buttons: white 5x7 letters on a transparent ground, drawn over the
# button's background selector
FONT = {"A": "01110100011000111111100011000110001", "G": "01110100011000010111100011000101111",
        "H": "10001100011000111111100011000110001", "I": "01110001000010000100001000010001110",
        "K": "10001100101010011000101001001010001", "N": "10001110011010110011100011000110001",
        "O": "01110100011000110001100011000101110", "P": "11110100011000111110100001000010000",
        "R": "11110100011000111110101001001010001", "S": "01111100001000001110000010000111110",
        "T": "11111001000010000100001000010000100", "M": "10001110111010110001100011000110001",
        "E": "11111100001000011110100001000011111", "U": "10001100011000110001100011000101110"}
WORDS = {"game_word_start": "START", "game_word_ranking": "RANKING", "game_word_shop": "SHOP",
         "game_word_point": "POINT", "game_word_menu": "MENU"}

SOUNDS = ["addtensecond_voice", "alart1", "bgm_maoudamashii_cyber01", "bgm_maoudamashii_cyber04",
          "bgm_maoudamashii_cyber07", "bgm_maoudamashii_cyber08", "doublescore_voice",
          "fallballsound", "gravtyinvalid_voice", "havenotime_voice", "leadygo", "prologue_bgm1",
          "se_maoudamashii_effect01", "se_maoudamashii_effect06", "se_maoudamashii_effect13",
          "se_maoudamashii_magical02", "se_maoudamashii_magical11", "se_maoudamashii_magical21",
          "se_maoudamashii_onepoint09", "shopbgm", "specalball_voice"]


def chunk(kind, data):
    return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))


def png(w, h, shape, rgb):
    rows = b""
    for y in range(h):
        rows += b"\0"
        for x in range(w):
            inside = shape == "rect" or ((x + 0.5 - w / 2) / (w / 2)) ** 2 + ((y + 0.5 - h / 2) / (h / 2)) ** 2 <= 1
            rows += bytes(rgb) + (b"\xff" if inside else b"\0")
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def word_png(text, scale=3):
    w, h = (len(text) * 6 + 1) * scale, 9 * scale
    rows = b""
    for y in range(h):
        rows += b"\0"
        for x in range(w):
            col, row = x // scale - 1, y // scale - 1
            letter, cx = divmod(col, 6) if col >= 0 else (-1, 5)
            on = 0 <= row < 7 and cx < 5 and 0 <= letter < len(text) and FONT[text[letter]][row * 5 + cx] == "1"
            rows += b"\xff\xff\xff\xff" if on else b"\0\0\0\0"
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def wav(ms=200, rate=8000):
    data = b"\x80" * (rate * ms // 1000)
    return (b"RIFF" + struct.pack("<I", 36 + len(data)) + b"WAVEfmt "
            + struct.pack("<IHHIIHH", 16, 1, 1, rate, rate, 1, 8) + b"data" + struct.pack("<I", len(data)) + data)


os.makedirs(RES + "/drawable", exist_ok=True)
os.makedirs(RES + "/raw", exist_ok=True)
for name, spec in DRAWABLES.items():
    with open("%s/drawable/%s.png" % (RES, name), "wb") as f:
        f.write(png(*spec))
for name, text in WORDS.items():
    with open("%s/drawable/%s.png" % (RES, name), "wb") as f:
        f.write(word_png(text))
for name in SOUNDS:
    with open("%s/raw/%s.wav" % (RES, name), "wb") as f:
        f.write(wav())
