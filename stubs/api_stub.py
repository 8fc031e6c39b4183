#!/usr/bin/env python3
# Stand-in for the app's own weather API server, which can't be had. It answers every call the app
# makes (current Compose version and the old View version) with the JSON shapes of the app's Gson
# models (FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES), computed from stubs/places.json and the
# current time. Standard library only.
#
#   python3 stubs/api_stub.py [--port 8089] [--host 127.0.0.1] [--quiet]
#
# Prints "api stub listening on http://127.0.0.1:PORT/" once ready. Every URL it hands out is built
# from the request's Host header. The app's base_url is "http://127.0.0.1:8089/"; the config is
# GET /{lang}/{platform}/{version}. Webcams: RestDataSource.getWebcams() has an absolute URL in its
# annotation; the stub serves the list at /webcams (and at /store/webcams, the path of that URL), so
# the app's setting/annotation must point at http://HOST:PORT/webcams. GET /_state shows what
# reached the stub, POST /_reset clears it.
import argparse
import hashlib
import json
import math
import os
import re
import struct
import sys
import threading
import time
import unicodedata
import uuid
import zlib
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "places.json"), encoding="utf-8"))
PLACES = DATA["places"]
PLACE_BY_ID = {p["id"]: p for p in PLACES}
CANTONS = [c for c, _ in DATA["cantons"]]                 # federal order: ZH=1 ... JU=26
CANTON_NAME = dict(DATA["cantons"])
REGION_OF = {c: "P%d" % (i + 1) for i, c in enumerate(CANTONS)}   # warn region id = "P" + polygon id
REGION_PLACE = {}                                           # first listed place of a canton
for _p in PLACES:
    REGION_PLACE.setdefault(_p["canton"], _p)
UTC = timezone.utc
HOUR, DAY = 3600, 86400
LANGS = ("de", "fr", "it", "en")

# ---------------------------------------------------------------------------------------------
# Words (de, fr, it, en)
T = {
    "sunny": ("sonnig", "ensoleillé", "soleggiato", "sunny"),
    "fair": ("ziemlich sonnig", "assez ensoleillé", "abbastanza soleggiato", "mostly sunny"),
    "cloudy": ("bewölkt", "nuageux", "nuvoloso", "cloudy"),
    "overcast": ("stark bewölkt", "très nuageux", "molto nuvoloso", "overcast"),
    "rain": ("Regen", "pluie", "pioggia", "rain"),
    "snow": ("Schneefall", "chutes de neige", "nevicate", "snowfall"),
    "mix": ("Schneeregen", "pluie et neige mêlées", "pioggia mista a neve", "sleet"),
    "thunder": ("Gewitter", "orages", "temporali", "thunderstorms"),
    "fog": ("Nebel", "brouillard", "nebbia", "fog"),
    "today": ("Heute", "Aujourd'hui", "Oggi", "Today"),
    "highs": ("Höchstwerte um", "maximum vers", "massime intorno a", "highs around"),
    "lows": ("Tiefstwerte um", "minimum vers", "minime intorno a", "lows around"),
    "deg": ("Grad", "degrés", "gradi", "degrees"),
    "wind": ("Wind aus", "vent du", "vento da", "wind from"),
    "kmh": ("km/h", "km/h", "km/h", "km/h"),
    "to": ("bis", "à", "a", "to"),
    "high": ("Ein Hochdruckgebiet bestimmt das Wetter in der Schweiz.", "Un anticyclone détermine le temps en Suisse.",
             "Un anticiclone determina il tempo in Svizzera.", "High pressure dominates the weather in Switzerland."),
    "flat": ("Flache Druckverteilung über den Alpen.", "Répartition de pression plate sur les Alpes.",
             "Distribuzione di pressione livellata sulle Alpi.", "Flat pressure over the Alps."),
    "front": ("Eine Störung zieht über die Schweiz.", "Une perturbation traverse la Suisse.",
              "Una perturbazione attraversa la Svizzera.", "A front is crossing Switzerland."),
    "general": ("Allgemeine Lage", "Situation générale", "Situazione generale", "General situation"),
    "prog": ("Prognose", "Prévisions", "Previsioni", "Forecast"),
    "outl": ("Aussichten", "Tendance", "Tendenza", "Outlook"),
    "north": ("Alpennordseite", "Nord des Alpes", "Nord delle Alpi", "North of the Alps"),
    "west": ("Westschweiz", "Suisse romande", "Svizzera romanda", "Western Switzerland"),
    "south": ("Alpensüdseite", "Sud des Alpes", "Sud delle Alpi", "South of the Alps"),
    "author": ("Wetterdienst (Stub)", "Service météo (stub)", "Servizio meteo (stub)", "Weather service (stub)"),
    "days": ("Montag Dienstag Mittwoch Donnerstag Freitag Samstag Sonntag",
             "lundi mardi mercredi jeudi vendredi samedi dimanche",
             "lunedì martedì mercoledì giovedì venerdì sabato domenica",
             "Monday Tuesday Wednesday Thursday Friday Saturday Sunday"),
    "level": ("Stufe", "Degré", "Grado", "Level"),
    "lvl1": ("keine oder geringe Gefahr", "pas ou peu de danger", "nessun pericolo o pericolo debole", "no or minor danger"),
    "lvl2": ("mässige Gefahr", "danger limité", "pericolo moderato", "moderate danger"),
    "lvl3": ("erhebliche Gefahr", "danger marqué", "pericolo marcato", "considerable danger"),
    "lvl4": ("grosse Gefahr", "fort danger", "forte pericolo", "high danger"),
    "lvl5": ("sehr grosse Gefahr", "très fort danger", "pericolo molto forte", "very high danger"),
    "aval": ("Lawinengefahr", "Danger d'avalanche", "Pericolo valanghe", "Avalanche danger"),
    "above": ("oberhalb von", "au-dessus de", "sopra i", "above"),
    "offers": ("Top-Angebote der Woche", "Offres de la semaine", "Offerte della settimana", "Top offers of the week"),
}
WARN_TYPES = [  # type_id = index + 1; matches the app's ic_warning_* icons
    ("rain", ("Regen", "Pluie", "Pioggia", "Rain")),
    ("snow", ("Schnee", "Neige", "Neve", "Snow")),
    ("wind", ("Wind", "Vent", "Vento", "Wind")),
    ("lightning", ("Gewitter", "Orages", "Temporali", "Thunderstorms")),
    ("hail", ("Hagel", "Grêle", "Grandine", "Hail")),
    ("heavy_rain", ("Starkregen", "Fortes pluies", "Forti piogge", "Heavy rain")),
    ("freezing_rain", ("Glätte", "Verglas", "Ghiaccio", "Freezing rain")),
    ("frost", ("Frost", "Gel", "Gelo", "Frost")),
    ("heatwave", ("Hitze", "Canicule", "Canicola", "Heat wave")),
    ("forest_fire", ("Waldbrand", "Incendie de forêt", "Incendi boschivi", "Forest fire")),
    ("ozon", ("Ozon", "Ozone", "Ozono", "Ozone")),
    ("particulate_matter", ("Feinstaub", "Poussières fines", "Polveri fini", "Particulate matter")),
]
LEVEL_COLORS = {1: "", 2: "ffff00", 3: "ff9900", 4: "ff0000", 5: "a50000"}
POLLEN = {  # key: (German name, months in season)
    "hase": ("Hasel", (12, 1, 2, 3)), "erle": ("Erle", (12, 1, 2, 3, 4)), "ulme": ("Ulme", (2, 3, 4)),
    "papp": ("Pappel", (3, 4)), "weid": ("Weide", (3, 4, 5)), "esch": ("Esche", (3, 4, 5)),
    "birk": ("Birke", (3, 4, 5)), "hage": ("Hagebuche", (4, 5)), "buch": ("Buche", (4, 5)),
    "plat": ("Platane", (4, 5)), "eich": ("Eiche", (4, 5, 6)), "loew": ("Löwenzahn", (4, 5, 6)),
    "gras": ("Gräser", (5, 6, 7, 8)), "rogg": ("Roggen", (5, 6)), "wege": ("Wegerich", (5, 6, 7, 8)),
    "ampf": ("Ampfer", (5, 6, 7)), "gers": ("Gerste", (6, 7)), "weiz": ("Weizen", (6, 7)),
    "lind": ("Linde", (6, 7)), "edel": ("Edelkastanie", (6, 7)), "beif": ("Beifuss", (7, 8, 9, 10, 11)),
    "ambr": ("Ambrosia", (8, 9, 10, 11)),
}
POLLEN_LEVELS = ["keine", "schwach", "mässig", "stark"]


def lang_of(s):
    return s if s in LANGS else "de"


def tr(key, lang):
    return T[key][LANGS.index(lang_of(lang))]


def cap(s):
    return s[:1].upper() + s[1:]


def hv(*parts):
    """Deterministic value in [0, 1) from the parts."""
    return int(hashlib.md5("|".join(map(str, parts)).encode()).hexdigest()[:8], 16) / 2 ** 32


def clamp(v, lo, hi):
    return max(lo, min(hi, v))


# ---------------------------------------------------------------------------------------------
# Time in Europe/Zurich (CET/CEST rule, no tz database needed)
def zoff(t):
    y = datetime.fromtimestamp(t, UTC).year

    def last_sunday(m):
        return datetime(y, m, 31 - (datetime(y, m, 31).weekday() + 1) % 7, 1, tzinfo=UTC).timestamp()
    return 2 if last_sunday(3) <= t < last_sunday(10) else 1


def local(t):
    return datetime.fromtimestamp(t + zoff(t) * HOUR, UTC)   # wall clock, carried in a UTC datetime


def local_midnight(t):
    d = local(t)
    m = datetime(d.year, d.month, d.day, tzinfo=UTC).timestamp()
    return int(m - zoff(m - 2 * HOUR) * HOUR)


def hhmm(t):
    return local(t).strftime("%H:%M")


# ---------------------------------------------------------------------------------------------
# Weather model: smooth deterministic functions of time and place
def wet(t, lon):
    """Large-scale wetness 0..1; weather systems move from west to east."""
    x = t / DAY - (lon - 6.0) * 0.12
    return clamp(0.45 + 0.28 * math.sin(2 * math.pi * x / 5.3) + 0.17 * math.sin(2 * math.pi * x / 2.3 + 1.3)
                 + 0.1 * math.sin(2 * math.pi * x / 11.1 + 0.5), 0.0, 1.0)


def season(t):
    lt = local(t)
    d = lt.timetuple().tm_yday + lt.hour / 24
    return (1 - math.cos(2 * math.pi * (d - 15) / 365.25)) / 2    # 0 mid-January .. 1 mid-July


def sample(p, t, alt=None):
    """Weather at place p (dict with lat, lon, altitude) and epoch t."""
    alt = p["altitude"] if alt is None else alt
    lt = local(t)
    h = lt.hour + lt.minute / 60
    s = season(t)
    w = wet(t, p["lon"])
    c = clamp(w * 1.15 + 0.08 * math.sin(2 * math.pi * t / DAY / 1.7 + p["lon"]), 0.0, 1.0)
    base = 0.3 + 18.5 * s - 0.0065 * (alt - 500) - 1.0 * (p["lat"] - 46.8)
    anomaly = (3.0 + 2.5 * s) * math.sin(2 * math.pi * t / DAY / 9.7 + 0.4) - 2.0 * (w - 0.5)
    amp = (3 + 3 * s) * (1 - 0.55 * c)
    temp = base + anomaly + amp * math.cos(2 * math.pi * (h - 15) / 24)
    pr = max(0.0, w - 0.62) * 4.5 * (1 + alt / 3000)
    wind = 6 + 30 * max(0.0, w - 0.35) + 6 * math.sin(2 * math.pi * t / DAY / 3.1 + p["lat"]) + alt / 250
    day_key = local(t).date()
    gust = wind * 1.7 + (25 if hv("gust", p.get("canton", ""), day_key) > 0.8 else 0)
    wdir = (250 if w > 0.5 else 60) + 40 * math.sin(2 * math.pi * t / DAY / 4.3)
    hum = clamp(60 + 35 * c - 0.8 * (temp - 10) + (10 if pr > 0 else 0), 25, 100)
    fog = s < 0.3 and w < 0.3 and h < 11 and alt < 800
    return {"t": t, "T": temp, "w": w, "c": c, "pr": pr, "wind": max(wind, 0.0), "gust": gust, "dir": int(round(wdir % 360, -1)) % 360,
            "hum": hum, "pres": 1020 - 25 * (w - 0.4), "thunder": s > 0.6 and temp > 18 and pr > 0.3 and 12 <= h <= 21,
            "fog": fog, "s": s}


def symbol(c, pr3, temp, thunder, fog=False, sunny_part=True):
    """Symbol ids as the app draws them (utils/WeatherImageHelperKt): 1 sun .. 6 dark clouds,
    7-18 rain, 19-30 snow, 31-42 sleet, 43-54 thunder (first half of each with sun), 56 fog."""
    if pr3 < 0.3:
        if fog:
            return 2 if sunny_part and c < 0.5 else 56
        return 1 if c < 0.2 else 3 if c < 0.45 else 4 if c < 0.7 else 5 if c < 0.85 else 6
    intensity = 0 if pr3 < 2 else 1 if pr3 < 6 else 2
    base = 43 if thunder else 19 if temp < 0.5 else 31 if temp < 2.5 else 7
    if c < 0.8:
        return base + (0 if c < 0.6 else 3) + intensity
    return base + 6 + (0 if c < 0.9 else 3) + intensity


def cond_key(sym):
    sym = int(sym)
    if sym in (2, 56, 55, 90):
        return "fog"
    if sym <= 6:
        return {1: "sunny", 3: "fair", 4: "cloudy", 5: "cloudy", 6: "overcast"}[sym]
    return ("rain", "snow", "mix", "thunder")[min((sym - 7) // 12, 3)]


def sun_times(p, day_start):
    d = local(day_start + 12 * HOUR).timetuple().tm_yday
    decl = math.radians(23.44) * math.sin(2 * math.pi * (284 + d) / 365)
    b = 2 * math.pi * (d - 81) / 364
    eot = 9.87 * math.sin(2 * b) - 7.53 * math.cos(b) - 1.5 * math.sin(b)
    lat = math.radians(p["lat"])
    cos_h = (math.sin(math.radians(-0.833)) - math.sin(lat) * math.sin(decl)) / (math.cos(lat) * math.cos(decl))
    hdeg = math.degrees(math.acos(clamp(cos_h, -1, 1)))
    noon = 720 - 4 * p["lon"] - eot                                   # minutes after 00:00 UTC
    utc0 = datetime.fromtimestamp(day_start + 12 * HOUR, UTC).replace(hour=0, minute=0).timestamp()
    return int(utc0 + (noon - 4 * hdeg) * 60), int(utc0 + (noon + 4 * hdeg) * 60)


SYNODIC = 29.530588853


def moon(t):
    age = ((t - 947182440) / DAY) % SYNODIC                           # new moon 2000-01-06 18:14 UTC
    return age, ("newmoon", "firstquartermoon", "fullmoon", "lastquartermoon")[int(round(age / SYNODIC * 4)) % 4]


def fmt1(v):
    return "%.1f" % v


def bft(kmh):
    return sum(1 for x in (1, 6, 12, 20, 29, 39, 50, 62, 75, 89, 103, 118) if kmh >= x)


def forecast_entry(p, samples, start, lang, slot_hours, sunrise, sunset):
    """One Forecast object (a day or a 3-hour slot) aggregated from hourly samples."""
    temps = [x["T"] for x in samples]
    pr = sum(x["pr"] for x in samples)
    c = sum(x["c"] for x in samples) / len(samples)
    day_part = [x for x in samples if sunrise <= x["t"] <= sunset] or samples
    thunder = any(x["thunder"] for x in samples)
    fog = any(x["fog"] for x in samples)
    tavg = sum(temps) / len(temps)
    pr3 = max(sum(x["pr"] for x in samples[i:i + 3]) for i in range(max(1, len(samples) - 2)))
    sym = symbol(c, pr3, tavg, thunder, fog, any(not x["fog"] for x in samples))
    wind = max(x["wind"] for x in samples)
    gust = max(x["gust"] for x in samples)
    hum = sum(x["hum"] for x in samples) / len(samples)
    s = samples[0]["s"]
    sun_h = sum((1 - x["c"]) for x in day_part if sunrise <= x["t"] <= sunset)
    prob = int(clamp(round((max(x["w"] for x in samples) - 0.45) * 220), 0, 100))
    wmin = min(temps)
    mid = samples[len(samples) // 2]
    e = {
        "date": int(start), "start_date": int(start), "last_update": int(time.time()) // 3600 * 3600,
        "symb": str(sym), "temp": str(round(tavg)), "temp_max": str(round(max(temps))), "temp_min": str(round(wmin)),
        "temp_avg": str(round(tavg)), "temp_unit": "°C",
        "temp_wind": str(round(tavg - wind / 12)), "temp_5cm": str(round(wmin - 1.5)),
        "temp_m5cm": str(round(tavg + 1)), "temp_m20cm": str(round(tavg * 0.8 + 2)), "temp_m100cm": str(round(4 + 10 * s)),
        "knot": str(round(wind / 1.852)), "bft": str(bft(wind)), "windforce": str(round(wind)), "windforce_unit": "km/h",
        "winddir": str(mid["dir"]), "winddir_unit": "°", "gustforce": "%d km/h" % round(gust),
        "daynight": "day" if sunrise <= mid["t"] <= sunset else "night",
        "txt": cap(tr(cond_key(sym), lang)),
        "sun_prob_unit": "%", "sun": fmt1(sun_h), "sun_unit": "h",
        "glob_rad": "%d W/m²" % round(900 * s * (1 - 0.7 * c)), "uv": str(round(1 + 7 * s * (1 - c))),
        "precip_prob": str(prob), "precip_prob_unit": "%",
        "precip": str(round(pr)) if slot_hours == 3 else fmt1(pr), "precip_unit": "mm",
        "precip_rangemin": str(int(pr * 0.6)), "precip_rangemax": str(int(math.ceil(pr * 1.4))),
        "clouds": str(round(c * 100)), "fog_level": "%d m" % (p["altitude"] + 300) if fog else None,
        "accur": "%d%%" % round(90 - 40 * abs(samples[0]["w"] - 0.5)), "hum": str(round(hum)), "hum_unit": "%",
        "pres": str(round(sum(x["pres"] for x in samples) / len(samples))), "pres_unit": "hPa",
        "evapo": fmt1(max(0.0, 0.2 + 4 * s * (1 - c))),
        "sunrise": hhmm(sunrise), "sunset": hhmm(sunset),
    }
    if slot_hours == 24:
        age, _ = moon(start + 12 * HOUR)
        rise = sunrise + int(age / SYNODIC * DAY)
        e["moonrise"], e["moonset"] = hhmm(rise), hhmm(rise + int(12.4 * HOUR))
        snow_line = int(round((max(temps) + 2) / 0.0065 + p["altitude"], -2))
        e["winter_conditions"] = {"snow_line": str(max(0, snow_line)), "freez_level": str(max(0, snow_line + 300)),
                                  "snow_on_road_index": str(1 if wmin > 1 else 2 if pr < 2 else 3),
                                  "snow": str(round(sum(x["pr"] for x in samples if x["T"] < 0.5))),
                                  "snow_rangemin": str(int(sum(x["pr"] for x in samples if x["T"] < 0.5) * 0.6)),
                                  "snow_rangemax": str(int(math.ceil(sum(x["pr"] for x in samples if x["T"] < 0.5) * 1.5)))}
    return e


def hourly(p, start, hours):
    return [sample(p, start + i * HOUR + 1800) for i in range(hours)]


def forecast_days(p, lang, now, days=7):
    """Daily forecasts from today; 3-hour slots on the UTC 3-hour grid, the first one of today
    being the slot that contains now (the app reads a slot's start as a UTC date)."""
    out = []
    today = local_midnight(now)
    for i in range(days):
        start = local_midnight(today + i * DAY + 12 * HOUR)
        end = local_midnight(start + 36 * HOUR)
        rise, sset = sun_times(p, start)
        hs = hourly(p, start, int((end - start) // HOUR))
        day = forecast_entry(p, hs, start, lang, 24, rise, sset)
        d = local(start + 12 * HOUR)                   # a day's date: UTC midnight of its local date, which
        day["date"] = int(datetime(d.year, d.month, d.day, tzinfo=UTC).timestamp())  # both versions read as that day
        slots = []
        t = (start // (3 * HOUR) + 1) * 3 * HOUR if start % (3 * HOUR) else start
        while t < end:
            if t + 3 * HOUR > now:
                slots.append(forecast_entry(p, hourly(p, t, 3), t, lang, 3, rise, sset))
            t += 3 * HOUR
        day["forecast_3h"] = slots
        out.append(day)
    return out


# ---------------------------------------------------------------------------------------------
# Places, distances, search
def km(a_lat, a_lon, b_lat, b_lon):
    la1, la2 = math.radians(a_lat), math.radians(b_lat)
    dl, dp = math.radians(b_lon - a_lon), la2 - la1
    h = math.sin(dp / 2) ** 2 + math.cos(la1) * math.cos(la2) * math.sin(dl / 2) ** 2
    return 12742 * math.asin(math.sqrt(h))


def nearest(lat, lon):
    return min(PLACES, key=lambda p: km(lat, lon, p["lat"], p["lon"]))


def fold(s):
    return "".join(ch for ch in unicodedata.normalize("NFKD", s.lower()) if not unicodedata.combining(ch))


def search(term):
    q = fold(term.strip())
    if not q:
        return []
    hits = [p for p in PLACES if q in fold(p["name"]) or p["postcode"].startswith(q)]
    hits.sort(key=lambda p: (not fold(p["name"]).startswith(q) and not p["postcode"].startswith(q), p["name"]))
    return [{"id": p["id"], "name": p["name"], "zip": p["postcode"], "country": "CH", "subdivision": p["canton"],
             "subdivision_name": CANTON_NAME[p["canton"]], "elevation": str(p["altitude"])} for p in hits[:20]]


def zone(p):
    return "south" if p["canton"] == "TI" or p["id"] in ("stmoritz",) else \
        "west" if p["canton"] in ("GE", "VD", "NE", "FR", "JU", "VS") else "north"


# ---------------------------------------------------------------------------------------------
# Texts
def day_summary(p, start):
    hs = hourly(p, start, 24)
    rise, sset = sun_times(p, start)
    e = forecast_entry(p, hs, start, "de", 24, rise, sset)
    return e, max(x["wind"] for x in hs), hs[12]["dir"]


def compass(deg):
    return ("N", "NE", "E", "SE", "S", "SW", "W", "NW")[int((deg + 22.5) % 360 // 45)]


def prognosis_texts(p, lang, now):
    today = local_midnight(now)
    e, wind, wdir = day_summary(p, today)
    prog = "%s %s. %s %s %s, %s %s %s. %s %s %d %s." % (
        tr("today", lang), tr(cond_key(e["symb"]), lang), cap(tr("highs", lang)), e["temp_max"], tr("deg", lang),
        tr("lows", lang), e["temp_min"], tr("deg", lang), cap(tr("wind", lang)), compass(wdir), round(wind), tr("kmh", lang))
    names = tr("days", lang).split()
    parts = []
    for i in range(1, 4):
        start = local_midnight(today + i * DAY + 12 * HOUR)
        d, _, _ = day_summary(p, start)
        parts.append("%s: %s, %s %s %s %s." % (cap(names[local(start + 12 * HOUR).weekday()]),
                                             tr(cond_key(d["symb"]), lang), d["temp_min"], tr("to", lang),
                                             d["temp_max"], tr("deg", lang)))
    return prog, " ".join(parts)


ZONE_PLACE = {"north": "zuerich", "west": "geneve", "south": "lugano"}
ZONE_CODE = {"north": "chno", "west": "chwe", "south": "chti"}


def text_prognosis(lang, now):
    stamp = int(now) // HOUR * HOUR
    w = sum(wet(now, PLACE_BY_ID[i]["lon"]) for i in ZONE_PLACE.values()) / 3
    out = [{"type": "tsyn_ch", "title": tr("general", lang), "text": tr("high" if w < 0.35 else "flat" if w < 0.6 else "front", lang),
            "author": tr("author", lang), "date": stamp}]
    for z, pid in ZONE_PLACE.items():
        prog, outl = prognosis_texts(PLACE_BY_ID[pid], lang, now)
        out.append({"type": "tfor_" + ZONE_CODE[z], "title": "%s %s" % (tr("prog", lang), tr(z, lang)), "text": prog,
                    "author": tr("author", lang), "date": stamp})
        out.append({"type": "tout_" + ZONE_CODE[z], "title": "%s %s" % (tr("outl", lang), tr(z, lang)), "text": outl,
                    "author": tr("author", lang), "date": stamp})
    return out


# ---------------------------------------------------------------------------------------------
# Warnings
def level_name(level, lang):
    return tr("lvl%d" % level, lang)


def day_warnings(p, start):
    """{type_id: (level, begin, end)} for the local day starting at start."""
    hs = hourly(p, start, 24)
    res = {}
    month = local(start + 12 * HOUR).month

    def add(tid, lvl, pred):
        if lvl >= 2:
            hrs = [x["t"] - 1800 for x in hs if pred(x)] or [start + 6 * HOUR, start + 20 * HOUR]
            res[tid] = (min(lvl, 5), int(min(hrs)), int(max(hrs) + HOUR))
    rain = sum(x["pr"] for x in hs if x["T"] >= 1.5)
    snow = sum(x["pr"] for x in hs if x["T"] < 1.5)
    max3 = max(sum(x["pr"] for x in hs[i:i + 3] if x["T"] >= 1.5) for i in range(22))   # rain only
    tmax, tmin = max(x["T"] for x in hs), min(x["T"] for x in hs)
    gust = max(x["gust"] for x in hs)
    thunder = any(x["thunder"] for x in hs)
    add(1, (2 if rain >= 15 else 0) + (rain >= 30), lambda x: x["pr"] > 0 and x["T"] >= 1.5)
    add(2, (2 if snow >= 5 else 0) + (snow >= 15) + (snow >= 30), lambda x: x["pr"] > 0 and x["T"] < 1.5)
    add(3, (2 if gust >= 60 else 0) + (gust >= 80) + (gust >= 100), lambda x: x["gust"] >= 60)
    add(4, (2 + (max3 >= 6)) if thunder else 0, lambda x: x["thunder"])
    add(5, 2 if thunder and tmax >= 27 else 0, lambda x: x["thunder"])
    add(6, (2 if max3 >= 5 else 0) + (max3 >= 8), lambda x: x["pr"] >= 1.5)
    add(7, 2 if tmin < 0 and any(x["pr"] > 0 and -2 < x["T"] < 2.5 for x in hs) else 0, lambda x: x["T"] < 1)
    add(8, ((2 if tmin <= -1 else 0) + (tmin <= -4)) if month in (4, 5, 9, 10) else 0, lambda x: x["T"] < 0)
    add(9, (2 if tmax >= 30 else 0) + (tmax >= 33) + (tmax >= 36), lambda x: x["T"] >= 28)
    dry = sum(x["pr"] for x in hourly(p, start - 3 * DAY, 72)) < 1
    add(10, (2 + (tmax >= 30)) if dry and tmax >= 25 and p["canton"] in ("TI", "VS", "GR") else 0, lambda x: x["hum"] < 50)
    add(11, 2 if tmax >= 28 and rain < 1 else 0, lambda x: x["T"] >= 25)
    add(12, 2 if month in (11, 12, 1, 2) and rain + snow < 0.5 and gust < 35 else 0, lambda x: True)
    return res


def region_warnings(lang, now, cantons=CANTONS):
    """WarnDataModel per warn region (canton); every region is listed, level 1 meaning no warning."""
    today = local_midnight(now)
    out = []
    for canton in cantons:
        p = REGION_PLACE[canton]
        types = {}
        for d in (0, 1):
            start = local_midnight(today + d * DAY + 12 * HOUR)
            for tid, (lvl, begin, end) in sorted(day_warnings(p, start).items()):
                if end <= now:
                    continue
                tname = WARN_TYPES[tid - 1][1][LANGS.index(lang)]
                txt = "%s – %s %d (%s): %s, %s %s %s." % (
                    tname, tr("level", lang), lvl, level_name(lvl, lang), CANTON_NAME[canton],
                    local(begin).strftime("%d.%m. %H:%M"), tr("to", lang), local(end).strftime("%d.%m. %H:%M"))
                types.setdefault(tid, []).append({"level": lvl, "color": LEVEL_COLORS[lvl], "name": level_name(lvl, lang),
                                                  "begin": begin, "end": end, "txt": txt})
        tlist = [{"type_id": tid, "name": WARN_TYPES[tid - 1][1][LANGS.index(lang)], "max_level": max(a["level"] for a in al),
                  "color": LEVEL_COLORS[max(a["level"] for a in al)], "alerts": al} for tid, al in sorted(types.items())]
        mx = max([t["max_level"] for t in tlist] or [1])
        out.append({"id": REGION_OF[canton], "name": CANTON_NAME[canton], "color": LEVEL_COLORS[mx], "max_level": mx, "types": tlist})
    return out


def warning_types(lang):
    li = LANGS.index(lang)
    return [{"type_id": i + 1, "name": names[li],
             # every level from 1 up: both versions take a type's n-th alert as level n (level 1, no danger, green)
             "alerts": [{"level": lv, "color": LEVEL_COLORS[lv] or "99cc66", "name": level_name(lv, lang)} for lv in (1, 2, 3, 4, 5)]}
            for i, (_, names) in enumerate(WARN_TYPES)]


# ---------------------------------------------------------------------------------------------
# Weather data (WeatherData)
def geo(p, now):
    off = zoff(now)
    return {"name": p["name"], "country": "CH", "subdivision": p["canton"], "subdivision_id": REGION_OF[p["canton"]],
            "subdivision_name": CANTON_NAME[p["canton"]], "type": "city", "elevation": str(p["altitude"]),
            "lat": "%.4f" % p["lat"], "lon": "%.4f" % p["lon"], "utf_offset": str(off), "zip": p["postcode"],
            "utc_offset": off, "geoname": p["id"]}


def observation(p, lang, now):
    stamp = int(now) // 600 * 600
    x = sample(p, stamp)
    rise, sset = sun_times(p, local_midnight(now))
    sym = symbol(x["c"], x["pr"] * 3, x["T"], x["thunder"], x["fog"], rise <= now <= sset)
    return {"last_update": stamp, "observation_name": "%s (%d m)" % (p["name"], p["altitude"]), "temp": str(round(x["T"])),
            "temp_unit": "°C", "symb": str(sym), "txt": cap(tr(cond_key(sym), lang)), "winddir": str(x["dir"]),
            "winddir_unit": "°", "windforce": str(round(x["wind"])), "windforce_unit": "km/h", "hum": str(round(x["hum"])),
            "hum_unit": "%", "moon_phase": moon(now)[1]}


def snow_depth(alt, now):
    s = season(now)
    return max(0, int((alt - 900) / 8 * (1 - 1.6 * s))) if alt > 900 else 0


def wintersport(a, dist, lang, now):
    top, valley = snow_depth(a["top"], now), snow_depth(a["valley"], now)
    month = local(now).month
    open_ = top >= 30 and month in (11, 12, 1, 2, 3, 4)
    ratio = min(1.0, top / 80) if open_ else 0.0
    last = next((local_midnight(now - i * DAY) for i in range(0, 14)
                 if sum(x["pr"] for x in hourly(dict(a, altitude=a["top"]), local_midnight(now - i * DAY), 24)
                        if x["T"] < 0.5) > 1), None)
    cond = "gut" if ratio > 0.7 else "mittel" if ratio > 0.3 else "schlecht"
    snowc = "Pulverschnee" if last and now - last < 3 * DAY else "Sulzschnee" if season(now) > 0.3 else "hart"

    def fac(total, unit):
        return {"total": str(total), "unit": unit, "string": "", "open": str(int(total * ratio))}
    lvl = 1 + (top > 50) + (last is not None and now - last < 2 * DAY) + (top > 150)
    return {"id": a["id"], "name": a["name"], "distance": fmt1(dist), "last_update": int(now) // HOUR * HOUR,
            "phone": "+41 00 000 %02d %02d" % (len(a["name"]), a["lifts"]), "snowdepth_valley": str(valley),
            "snowdepth_top": str(top), "last_snowfall": last, "status": "open" if open_ else "closed",
            "ski_facilities": [fac(a["lifts"], "lifts"), fac(a["slopes"], "slopes"), fac(a["km"], "km")],
            "ski_facilities_condition": cond, "ski_facilities_snow_condition": snowc,
            "crosscountry_facilities": [fac(a["xc_km"], "km")], "crosscountry_facilities_condition": cond,
            "crosscountry_facilities_snow_condition": snowc,
            "toboggan_facilities": [fac(a["toboggan"], "slopes"), fac(max(1, a["toboggan"] // 2), "lifts")],
            "toboggan_facilities_condition": cond, "toboggan_facilities_snow_condition": snowc,
            "avalanches": [{"timestamp": local_midnight(now) + DAY + 8 * HOUR, "level": str(lvl),
                            "text": "%s: %s %d (%s) %s %d m." % (tr("aval", lang), tr("level", lang), lvl, level_name(lvl, lang),
                                                                tr("above", lang), a["top"] - 800)}] if open_ else [],
            # old View version (models/weather/LocationWintersport.java)
            "ski_lifts_open": str(int(a["lifts"] * ratio)), "ski_lifts_count": str(a["lifts"]), "ski_lifts_condition": cond,
            "ski_lifts_snow_condition": snowc, "toboggan_lifts_open": str(int(a["toboggan"] * ratio)),
            "toboggan_lifts_count": str(a["toboggan"]), "toboggan_lifts_condition": cond,
            "toboggan_lifts_snow_condition": snowc, "crosscountry_snow_condition": snowc, "crosscountry_condition": cond,
            "crosscountry_km": str(int(a["xc_km"] * ratio))}


def water_temp(wt, now):
    d = local(now).timetuple().tm_yday
    base = 13 - 9 * math.cos(2 * math.pi * (d - 40) / 365.25)
    return 27.5 if wt["type"] == "pool" else base - (3 if wt["type"] == "river" else 0)


def nearby(p, lang, now):
    def close(items, limit, radius):
        li = sorted(((km(p["lat"], p["lon"], i["lat"], i["lon"]), i) for i in items), key=lambda x: x[0])
        return [(d, i) for d, i in li if d <= radius][:limit]
    stamp = int(now) // HOUR * HOUR
    return {
        "locations": [{"id": str(s["id"]), "distance": fmt1(d), "name": s["name"]} for d, s in close(DATA["shops"], 3, 50)],
        "waters": [{"id": w["id"], "water_type": w["type"], "name": w["site"], "water_name": w["water"],
                    "description": "%s, %s" % (w["water"], w["site"]) if w["type"] != "pool" else "%s %s" % (w["water"], w["site"]),
                    "distance": fmt1(d), "measurements": [{"timestamp": stamp, "water_temp": fmt1(water_temp(w, now))}]}
                   for d, w in close(DATA["waters"], 3, 25)],
        "wintersports": [wintersport(a, d, lang, now) for d, a in close(DATA["ski_areas"], 3, 40)],
        "webcams": [{"id": "wc-" + q["id"], "distance": fmt1(d), "name": "%s Panorama" % q["name"]} for d, q in close(PLACES, 5, 30)],
    }


def scales(p, lang, now):
    today = local_midnight(now)
    days = [local_midnight(today + i * DAY + 12 * HOUR) for i in range(-1, 8)]

    def ds(t):
        return local(t + 12 * HOUR).strftime("%Y-%m-%d")

    def item(name, typ, levels, fn):
        return {"name": name, "type": typ, "data": [{"date": ds(t), "name": levels[fn(t)], "level": str(fn(t))} for t in days]}
    month = local(now).month
    pollen = [item(n, k, POLLEN_LEVELS, lambda t, k=k: 0 if sample(p, t + 13 * HOUR)["pr"] > 0 else
                   1 + int(hv(k, p["id"], ds(t)) * 2.99))
              for k, (n, months) in POLLEN.items() if month in months]
    pol = ["gering", "mässig", "erheblich"]
    pollutants = [item("Ozon (O3)", "o3", pol, lambda t: min(2, int(max(0, sample(p, t + 15 * HOUR)["T"] - 18) // 6))),
                  item("Feinstaub (PM10)", "pm10", pol, lambda t: 1 if season(t) < 0.3 and wet(t, p["lon"]) < 0.3 else 0),
                  item("Stickstoffdioxid (NO2)", "no2", pol, lambda t: int(hv("no2", p["id"], ds(t)) * 2))]
    meteo = [item("Wetterfühligkeit", "meteo", pol, lambda t: min(2, int(abs(wet(t + DAY, p["lon"]) - wet(t, p["lon"])) * 6)))]
    leisure = [item("Wandern", "hiking", ["gut", "mässig", "schlecht"], lambda t: min(2, int(wet(t + 13 * HOUR, p["lon"]) * 3)))]
    return {"pollutants": {"name": "Luftqualität", "min": "0", "max": "2", "items": pollutants},
            "meteoropathy": {"name": "Biowetter", "min": "0", "max": "2", "items": meteo},
            "pollen": {"name": "Pollen", "min": "0", "max": "3", "items": pollen},
            "leisure": {"name": "Freizeit", "min": "0", "max": "2", "items": leisure}}


def weather_data(p, lang, now):
    prog, outl = prognosis_texts(PLACE_BY_ID[ZONE_PLACE[zone(p)]], lang, now)
    return {"geo": geo(p, now),
            "bulletin": {"forecast": {"title": "%s %s" % (tr("prog", lang), tr(zone(p), lang)), "text": prog, "author": tr("author", lang)},
                         "outlook": {"title": "%s %s" % (tr("outl", lang), tr(zone(p), lang)), "text": outl, "author": tr("author", lang)}},
            "forecast": forecast_days(p, lang, now),
            "warning": [w for w in region_warnings(lang, now, [p["canton"]]) if w["max_level"] >= 2],
            "nearby": nearby(p, lang, now), "scales": scales(p, lang, now), "observation": observation(p, lang, now)}


def overview(now):
    """Old View version: OverviewModel with north/east/west/south current temperatures."""
    def o(pid):
        return {"temp_unit": "°C", "temp": int(round(sample(PLACE_BY_ID[pid], now)["T"]))}
    return {"north": o("basel"), "east": o("stgallen"), "west": o("geneve"), "south": o("lugano")}


# ---------------------------------------------------------------------------------------------
# Maps, shops, offers, webcams, config
RADAR_LAYERS = {"rain": (600, 24, 12), "gust": (HOUR, 6, 24), "cloud": (HOUR, 6, 24), "wind": (HOUR, 6, 24)}


def radar(base, layer, now):
    step, past, future = RADAR_LAYERS[layer]
    t0 = int(now) // step * step
    return [{"date": t, "file": "%s/img/radar/%s/%d.png" % (base, layer, t), "type": "pre" if t <= now else "cor"}
            for t in (t0 + i * step for i in range(-past, future + 1))]


def pollen(base, now):
    month = local(now).month
    today = local_midnight(now)
    days = [local_midnight(today + i * DAY + 12 * HOUR) for i in range(4)]
    # "general": the map of all pollen types together, which the app shows while no type is chosen
    return {k: [{"date": t, "file": "%s/img/pollen/%s/%s.png" % (base, k, local(t + 12 * HOUR).strftime("%Y%m%d"))} for t in days]
            for k in [k for k, (_, months) in POLLEN.items() if month in months] + ["general"]}


HOURS = {"long": [(d, "08:00", "19:00") for d in range(1, 6)] + [(6, "08:00", "17:00")],
         "lunch": [(d, b, e) for d in range(1, 6) for b, e in (("08:00", "12:00"), ("13:30", "18:30"))] + [(6, "08:00", "16:00")]}


def shops(base):
    return [{"id": s["id"], "uid": s["id"], "name": s["name"], "email": "markt%d@shops.example" % s["id"],
             "fax": "+41 00 000 20 %02d" % s["id"], "phone": "+41 00 000 10 %02d" % s["id"], "address": s["address"],
             "location": s["location"], "zip": s["zip"], "addition": s["addition"], "lat": s["lat"], "lon": s["lon"],
             "web": "%s/page/shop-%d" % (base, s["id"]),
             "opening_hours": [{"begin": b, "end": e, "weekday": d} for d, b, e in HOURS[s["hours"]]]} for s in DATA["shops"]]


def top_offers(base, lang, now):
    lt = local(now)
    week = lt.isocalendar()[1]
    pool = [o for o in DATA["offers"] if lt.month in o["months"]]
    picks = [pool[(week + i) % len(pool)] for i in range(min(4, len(pool)))]
    monday = local_midnight(now - lt.weekday() * DAY)
    items = []
    for i, o in enumerate(picks):
        n = DATA["offers"].index(o)
        price = o["price"] * (0.7 + 0.2 * hv(week, n))
        items.append({"title": o["title"], "text": "%s CHF %.2f statt %.2f." % (o["text"], price, o["price"]),
                      "link": "%s/page/offer-%d" % (base, n), "image_url": "%s/img/offers/%d.png" % (base, n),
                      "price_url": "%s/img/offers/%d-price.png?w=200&h=100" % (base, n)})
    return {"title": tr("offers", lang), "items": items, "valid_until": monday + 7 * DAY}


def contest(now):
    """Old View version (models/win): image_url is appended by the app to its base URL."""
    start = local_midnight(now - local(now).weekday() * DAY)
    return {"date": start, "valid_until": start + 14 * DAY,
            "prices": [{"title": "Gutschein CHF 100.-", "image_url": "img/contest/1.png"},
                       {"title": "Wetterstation", "image_url": "img/contest/2.png"}]}


def webcams(base, now):
    stamp = int(now) // 600 * 600
    out = []
    for i, p in enumerate(PLACES):
        cid = "wc-" + p["id"]
        out.append({"id": cid, "name": "%s Panorama" % p["name"], "latitude": round(p["lat"] + 0.004, 5),
                    "longitude": round(p["lon"] + 0.004, 5), "image_url": "%s/img/webcam/%s/%d.png?w=800&h=300" % (base, cid, stamp),
                    "taken_at": stamp, "status": "online", "altitude": str(p["altitude"] + 40), "angle": str((i * 37) % 360),
                    "current_interval": "10", "canton": p["canton"], "region": CANTON_NAME[p["canton"]],
                    "customer_name": "Verkehrsverein %s" % p["name"], "customer_address": "%s %s" % (p["postcode"], p["name"]),
                    "town": p["name"], "website": "%s/page/webcam-%s" % (base, p["id"]), "cam_url": "%s/page/webcam-%s" % (base, p["id"])})
    return out


def config(base, lang):
    api = "%s/api/%s" % (base, lang)

    def el(typ, title, **kw):
        return dict({"type": typ, "title": title}, **kw)
    weather = [
        el("overview", "Übersicht", data={"text_url": "/text-prognosis", "overview_url": "/overview"}),
        el("favorites", "Favoriten"),
        el("radar", "Radar", data={"url": "/radar/rain", "gust_url": "/radar/gust", "cloud_url": "/radar/cloud", "wind_url": "/radar/wind"}),
        el("precip", "Niederschlag", data={"url": "/precip"}),      # the old View version's radar
        el("warnings", "Warnungen", data={"url": "/warnings", "types_url": "/warnings/types"}),
        el("pollen", "Pollen", url="/pollen/days", data={"url": "/pollen"}),    # url: the old View version's days
    ]
    return {
        "general": {"api_version": "4", "main_url": api, "wetter_tv_url": base + "/media/wettertv.wav",
                    "coordinate_url": "/weather/coords", "search_url": "/search", "data_url": "/weather/id",
                    "push_register_url": "/push/register", "push_unregister_url": "/push/unregister",
                    "warn_register_url": "/warn/register", "warn_unregister_url": "/warn/unregister",
                    "warn_list_url": "/warn/list", "tile_url": base + "/tiles/{zoom}/{x}/{y}.png", "storage_url": base + "/img/"},
        "navigation": [
            {"category": "tabs", "title": "Tabs", "elements": [el("overview", "Home"), el("favorites", "Favoriten"),
                                                               el("radar", "Radar"), el("warnings", "Warnungen"), el("more", "Mehr")]},
            {"category": "weather", "title": "Wetter", "elements": weather},
            {"category": "shop", "title": "Shop", "elements": [
                el("locations", "Standorte", url="/shops"), el("top_offers", "Top-Angebote", url="/top-offers"),
                el("contest", "Wettbewerb", url="/contest", submit_url="/contest/submit"), el("shop_app", "Shop-App")]},
            {"category": "service", "title": "Service", "elements": [
                el("newsletter", "Newsletter", submit_url="/forms/newsletter"),
                el("contact", "Kontakt", submit_url="/forms/contact"),
                el("share_app", "App teilen", url=base + "/page/app")]},
            {"category": "app", "title": "App", "elements": [
                el("settings", "Einstellungen"), el("privacy", "Datenschutz", url=base + "/page/privacy"),
                el("impressum", "Impressum", url=base + "/page/impressum")]},
        ],
    }


# ---------------------------------------------------------------------------------------------
# Images and sound, generated per request
def png(w, h, bg, fg, shape):
    """RGBA PNG: background colour bg with one shape ("circle", cx, cy, r) or ("rect", x0, y0, x1, y1) in fg."""
    bgp, fgp = bytes(bg), bytes(fg)
    rows = []
    for y in range(h):
        if shape[0] == "circle":
            _, cx, cy, r = shape
            dy = y - cy
            half = int(math.sqrt(r * r - dy * dy)) if abs(dy) <= r else -1
            x0, x1 = (max(0, cx - half), min(w, cx + half + 1)) if half >= 0 else (0, 0)
        else:
            _, rx0, ry0, rx1, ry1 = shape
            x0, x1 = (max(0, rx0), min(w, rx1)) if ry0 <= y < ry1 else (0, 0)
        x1 = max(x0, x1)
        rows.append(b"\x00" + bgp * x0 + fgp * (x1 - x0) + bgp * (w - x1))

    def chunk(tag, data):
        return struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data) & 0xFFFFFFFF)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(b"".join(rows), 6)) + chunk(b"IEND", b""))


def hue(key, s=0.65, v=0.85):
    x = hv(key)
    i, f = int(x * 6), x * 6 % 1
    p_, q_, t_ = v * (1 - s), v * (1 - s * f), v * (1 - s * (1 - f))
    r, g, b = [(v, t_, p_), (q_, v, p_), (p_, v, t_), (p_, q_, v), (t_, p_, v), (v, p_, q_)][i % 6]
    return [int(r * 255), int(g * 255), int(b * 255)]


LAYER_RGB = {"rain": [30, 90, 230], "gust": [240, 140, 20], "cloud": [140, 140, 150], "wind": [40, 170, 90]}


def image(parts, query, now):
    """parts: path segments after "img" or ["tiles", z, x, y]."""
    kind = parts[0] if parts else "misc"
    defaults = {"radar": (256, 256), "pollen": (256, 256), "webcam": (800, 300), "offers": (400, 300), "tiles": (256, 256)}
    w, h = defaults.get(kind, (256, 256))
    w = int(clamp(int(query.get("w", [w])[0]), 1, 2048))
    h = int(clamp(int(query.get("h", [h])[0]), 1, 2048))
    key = "/".join(parts)
    if kind == "radar" and len(parts) >= 3:
        t = int(re.sub(r"\D", "", parts[2]) or now)
        rgb = LAYER_RGB.get(parts[1], hue(parts[1]))
        shade = int(60 * hv(key))
        fg = [clamp(c + shade - 30, 0, 255) for c in rgb] + [170]
        cx = int(((t / 600.0) % 36) / 36 * w)
        r = int(max(6, wet(t, 8.2) * min(w, h) / 3))
        return png(w, h, [0, 0, 0, 0], fg, ("circle", cx, h // 2, r))
    if kind == "pollen" and len(parts) >= 3:
        lvl = 1 + int(hv(key) * 3)
        return png(w, h, [0, 0, 0, 0], hue(parts[1]) + [150], ("circle", w // 2, h // 2, min(w, h) * lvl // 8))
    if kind == "webcam":
        t = int(re.sub(r"\D", "", parts[-1]) or now)
        day = 6 <= local(t).hour < 19
        sky = [110, 170, 235, 255] if day else [15, 20, 50, 255]
        ground = hue(key, 0.5, 0.6 if day else 0.25) + [255]
        return png(w, h, sky, ground, ("rect", 0, h * 3 // 5, w, h))
    if kind == "tiles":
        return png(w, h, hue(key, 0.15, 0.95) + [255], hue(key, 0.3, 0.8) + [255], ("rect", w // 4, h // 4, 3 * w // 4, 3 * h // 4))
    return png(w, h, hue(key, 0.4, 0.95) + [255], hue(key + "fg", 0.8, 0.7) + [255], ("circle", w // 2, h // 2, min(w, h) // 3))


def wav(now):
    rate, secs = 8000, 3
    f = 330 + int(hv(local(now).date()) * 330)
    samples = b"".join(struct.pack("<h", int(8000 * math.sin(2 * math.pi * f * i / rate) * min(1, (rate * secs - i) / 800)))
                       for i in range(rate * secs))
    return (b"RIFF" + struct.pack("<I", 36 + len(samples)) + b"WAVEfmt " + struct.pack("<IHHIIHH", 16, 1, 1, rate, rate * 2, 2, 16)
            + b"data" + struct.pack("<I", len(samples)) + samples)


# ---------------------------------------------------------------------------------------------
# State kept in memory
LOCK = threading.Lock()


def fresh_state():
    return {"users": {}, "subscriptions": {}, "main_levels": {}, "push_registrations": [], "unregistered": [],
            "forms": {"contact": [], "newsletter": [], "contest": []}, "requests": [], "next_subscription_id": 1}


STATE = fresh_state()
REQUIRED = {"contact": ("firstname", "lastname", "email", "message"),
            "newsletter": ("gender", "firstname", "lastname", "email"),
            "contest": ("price", "firstname", "lastname", "email")}


def parse_body(headers, body):
    """Form fields from multipart/form-data, x-www-form-urlencoded or JSON."""
    ctype = headers.get("Content-Type", "")
    if "multipart/form-data" in ctype:
        m = re.search(r'boundary="?([^";]+)"?', ctype)
        fields = {}
        if not m:
            return fields
        for part in body.split(b"--" + m.group(1).encode())[1:]:
            if part.startswith(b"--"):
                break
            head, _, value = part.lstrip(b"\r\n").partition(b"\r\n\r\n")
            name = re.search(rb'name="([^"]*)"', head)
            if name:
                fields[name.group(1).decode("utf-8", "replace")] = value[:-2].decode("utf-8", "replace") \
                    if value.endswith(b"\r\n") else value.decode("utf-8", "replace")
        return fields
    text = body.decode("utf-8", "replace")
    if "json" in ctype or text.lstrip().startswith(("{", "[")):
        try:
            return json.loads(text or "{}")
        except ValueError:
            return {}
    return {k: v[0] for k, v in parse_qs(text, keep_blank_values=True).items()}


def subscription_list(uid):
    subs = STATE["subscriptions"].get(uid, {})
    return [{"id": s["id"], "regio_id": region,
             "levels": [{"type_id": tid, "level": lv} for tid, lv in sorted(s["levels"].items())]} for region, s in subs.items()]


# ---------------------------------------------------------------------------------------------
# HTTP
class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "ApiStub/1.0"
    quiet = False

    def log_message(self, fmt, *args):
        if not self.quiet:
            sys.stderr.write("api stub: %s\n" % (fmt % args))

    def do_GET(self):
        self.handle_any("GET")

    def do_POST(self):
        self.handle_any("POST")

    def do_DELETE(self):
        self.handle_any("DELETE")

    def do_PUT(self):
        self.handle_any("PUT")

    def read_body(self):
        if self.headers.get("Transfer-Encoding", "").lower() == "chunked":
            data = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    self.rfile.readline()
                    return data
                data += self.rfile.read(size)
                self.rfile.readline()
        n = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(n) if n else b""

    def send(self, status, body, ctype="application/json; charset=utf-8", extra=None):
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.send_header("Cache-Control", "no-store")
        for k, v in (extra or {}).items():
            self.send_header(k, v)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def handle_any(self, method):
        body = self.read_body()
        url = urlsplit(self.path)
        segs = [unquote(s) for s in url.path.split("/") if s]
        query = parse_qs(url.query)
        base = "http://" + (self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_address[1])
        with LOCK:                                               # the app's requests, not the stand-in's own /_state and /_reset
            if not self.path.startswith("/_"):
                STATE["requests"] = (STATE["requests"] + ["%s %s" % (method, self.path)])[-200:]
        try:
            status, out, ctype, extra = self.route(method, segs, query, body, base, time.time())
        except Exception as e:                                   # a stub bug must not look like a hang
            status, out, ctype, extra = 500, {"error": "%s: %s" % (type(e).__name__, e)}, None, None
        self.send(status, out, ctype or "application/json; charset=utf-8", extra)

    def route(self, method, segs, query, body, base, now):
        ok = (200, {"status": "ok"}, None, None)

        def nf(what="not found"):
            return 404, {"error": what, "path": "/" + "/".join(segs)}, None, None
        if not segs:
            return 200, {"stub": "api stub", "config": base + "/de/android/4.1.0", "state": base + "/_state"}, None, None
        head = segs[0]
        if head == "_state" and method == "GET":
            with LOCK:
                return 200, json.loads(json.dumps(STATE)), None, None
        if head == "_reset" and method == "POST":
            with LOCK:
                STATE.clear()
                STATE.update(fresh_state())
            return ok
        if head in ("webcams",) or segs[:2] == ["store", "webcams"]:
            return 200, webcams(base, now), None, None
        if head == "img":
            return 200, image(segs[1:], query, now), "image/png", None
        if head == "tiles" and len(segs) == 4:
            return 200, image(["tiles"] + [re.sub(r"\.png$", "", s) for s in segs[1:]], query, now), "image/png", None
        if head == "media":
            data = wav(now)
            rng = re.match(r"bytes=(\d+)-(\d*)", self.headers.get("Range", ""))
            if rng:
                a = int(rng.group(1))
                b = int(rng.group(2)) if rng.group(2) else len(data) - 1
                return 206, data[a:b + 1], "audio/wav", {"Content-Range": "bytes %d-%d/%d" % (a, b, len(data)), "Accept-Ranges": "bytes"}
            return 200, data, "audio/wav", {"Accept-Ranges": "bytes"}
        if head == "page":
            name = segs[1] if len(segs) > 1 else "index"
            return 200, ("<!doctype html><html><head><meta charset='utf-8'><title>%s</title></head><body><h1>%s</h1>"
                         "<p>Page served by the API stub.</p></body></html>" % (name, name)).encode(), "text/html; charset=utf-8", None
        if head != "api" and len(segs) == 3 and re.fullmatch(r"[a-z]{2}", head) and method == "GET":
            return 200, config(base, head), None, None          # {lang}/{platform}/{version}
        if head != "api" or len(segs) < 3:
            return nf()
        lang, rest = lang_of(segs[1]), segs[2:]
        resource = rest[0]
        if method == "GET":
            if rest[:2] == ["weather", "id"] and len(rest) == 3 or (resource == "widget" and len(rest) >= 4):
                pid = rest[2] if resource == "weather" else rest[3]
                p = PLACE_BY_ID.get(pid)
                return (200, weather_data(p, lang, now), None, None) if p else nf("unknown location id")
            if rest[:2] == ["weather", "coords"] and len(rest) >= 4:
                try:
                    a, b = float(rest[2]), float(rest[3])
                except ValueError:
                    return 400, {"error": "bad coordinates"}, None, None
                lat, lon = (a, b) if 43 <= a <= 49 else (b, a)     # the app may send lat/lon in either order
                return 200, weather_data(nearest(lat, lon), lang, now), None, None
            if resource == "img":                                    # old View version: image paths below main_url
                return 200, image(rest[1:], query, now), "image/png", None
            if resource == "search":
                return 200, search(rest[1] if len(rest) > 1 else query.get("q", [""])[0]), None, None
            if resource == "warn" and len(rest) >= 3 and rest[1] == "list":
                with LOCK:
                    return 200, subscription_list(rest[-1]), None, None
            if rest == ["warnings"]:
                return 200, region_warnings(lang, now), None, None
            if rest == ["warnings", "types"]:
                return 200, warning_types(lang), None, None
            if rest == ["text-prognosis"]:
                return 200, text_prognosis(lang, now), None, None
            if rest == ["overview"]:
                return 200, overview(now), None, None
            if resource == "radar" and len(rest) == 2 and rest[1] in RADAR_LAYERS:
                return 200, radar(base, rest[1], now), None, None
            if rest == ["precip"]:                               # old View version: files below storage_url
                # Its ruler reads the frames before the current one as "cor" and opens at the first "pre".
                return 200, [dict(r, file=r["file"].split("/img/", 1)[1], type="cor" if r["date"] + RADAR_LAYERS["rain"][0] <= now else "pre")
                             for r in radar(base, "rain", now)], None, None
            if rest == ["pollen"]:
                return 200, pollen(base, now), None, None
            if rest == ["pollen", "days"]:                       # old View version: general map's files below storage_url
                return 200, [dict(d, file=d["file"].split("/img/", 1)[1]) for d in pollen(base, now)["general"]], None, None
            if rest == ["shops"]:
                return 200, shops(base), None, None
            if rest == ["top-offers"]:
                return 200, top_offers(base, lang, now), None, None
            if rest == ["contest"]:
                return 200, contest(now), None, None
            return nf()
        fields = parse_body(self.headers, body)
        if method == "POST" and rest == ["push", "register"]:
            token = fields.get("token")
            if not token:
                return 400, {"error": "missing field: token"}, None, None
            with LOCK:
                uid = fields.get("user_id")
                if uid not in STATE["users"]:
                    uid = str(uuid.uuid4())
                STATE["users"][uid] = {"token": token, "platform": fields.get("platform", "android"), "registered": int(now)}
                STATE["push_registrations"].append({"token": token, "sent_user_id": fields.get("user_id"), "user_id": uid})
            return 200, {"user_id": uid}, None, None
        if rest == ["push", "unregister"] and method in ("POST", "DELETE"):
            with LOCK:
                uid = fields.get("user_id") or next((u for u, v in STATE["users"].items() if v["token"] == fields.get("token")), None)
                STATE["users"].pop(uid, None)
                STATE["unregistered"].append({"token": fields.get("token"), "user_id": uid})
            return ok
        if method == "POST" and rest == ["warn", "register"]:
            uid = fields.get("user_id")
            with LOCK:
                if uid not in STATE["users"]:
                    return 400, {"error": "unknown user_id", "user_id": uid}, None, None
                if "main_level" in fields:                         # UpdateMainLevelBody
                    STATE["main_levels"][uid] = int(fields["main_level"])
                    return ok
                region = fields.get("regio_id")
                if region not in REGION_OF.values():
                    return nf("unknown region")
                subs = STATE["subscriptions"].setdefault(uid, {})
                if region not in subs:
                    level = STATE["main_levels"].get(uid, 2)
                    subs[region] = {"id": STATE["next_subscription_id"], "levels": {i + 1: level for i in range(len(WARN_TYPES))}}
                    STATE["next_subscription_id"] += 1
                for lv in fields.get("levels") or []:             # UpdateWarnLevelBody
                    subs[region]["levels"][int(lv["type_id"])] = int(lv["level"])
            return ok
        if method == "DELETE" and resource == "warn" and len(rest) >= 4 and rest[1] == "unregister":
            uid, region = rest[-2], rest[-1]
            with LOCK:
                if uid not in STATE["users"]:
                    return 400, {"error": "unknown user_id", "user_id": uid}, None, None
                STATE["subscriptions"].get(uid, {}).pop(region, None)
            return ok
        form = {("forms", "contact"): "contact", ("forms", "newsletter"): "newsletter", ("contest", "submit"): "contest"}.get(tuple(rest))
        if method == "POST" and form:
            missing = [k for k in REQUIRED[form] if not str(fields.get(k, "")).strip()]
            if missing:
                return 400, {"error": "missing field: " + ", ".join(missing)}, None, None
            with LOCK:
                STATE["forms"][form].append(dict(fields, _received=int(now), _lang=lang))
            return ok
        return nf()


def main():
    ap = argparse.ArgumentParser(description="Stand-in for the app's weather API server.")
    ap.add_argument("--port", type=int, default=8089)
    ap.add_argument("--host", default="127.0.0.1")
    ap.add_argument("--quiet", action="store_true")
    args = ap.parse_args()
    Handler.quiet = args.quiet
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    server.daemon_threads = True
    shown = "127.0.0.1" if args.host in ("", "0.0.0.0", "127.0.0.1") else args.host
    print("api stub listening on http://%s:%d/" % (shown, server.server_address[1]), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
