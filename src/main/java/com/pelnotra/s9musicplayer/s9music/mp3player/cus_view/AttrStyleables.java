package com.pelnotra.s9musicplayer.s9music.mp3player.cus_view;

class AttrStyleables {
}
