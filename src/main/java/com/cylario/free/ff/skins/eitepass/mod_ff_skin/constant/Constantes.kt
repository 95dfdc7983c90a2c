package com.cylario.free.ff.skins.eitepass.mod_ff_skin.constant

object Constantes {
    val NICKNAME: String = "NICKNAME"
    val FILE_PATH_SAVE_ROOT: String = "Android/data/com.dts.freefireth/files/contentcache/Compulsory/android/gameassetbundles/config/"

    val SKIN_PATH_ROOT: String = "data/skin"
    val WEAPON_PATH_ROOT: String = "data/weapon"
    val FILE_MOD_FULL_NAME: String = "resconf.0RyaIEN8MKYp9u~2BEXTXhS0pLHbc~3D"
    val fileName: String = "resconf"
    val fileExtentions: String = "0RyaIEN8MKYp9u~2BEXTXhS0pLHbc~3D"

    // MOD SKIN
    val fileNameSkin: String = "clothesslotoverlays"
    val fileExtentionsSkin: String = "As6c1xZFjCBqwoA6lCKdPPNq15M~3D"
    val fileModSkinFullName: String = "clothesslotoverlays.As6c1xZFjCBqwoA6lCKdPPNq15M~3D"

    // DOWNLOAD CONST
    val DOWNLOAD_RESOURSE_COMPLETE: String = "DOWNLOAD_RESOURSE_COMPLETE"
    val DOWNLOADING_RESOURSE: String = "DOWNLOADING_RESOURSE"
    val DOWNLOAD_RESOURSE_FAIL: String = "DOWNLOAD_RESOURSE_FAIL"

}
