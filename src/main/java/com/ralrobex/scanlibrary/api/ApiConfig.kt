/*
 * Groups two sets of service endpoints, each built as one of two fixed base prefixes plus a path
 * and passed through ServerHost.url: the Path properties share the first base and the Url
 * properties share the second.
 */
package com.ralrobex.scanlibrary.api

import com.tools.box.utils.ServerHost

/* The recognition (Baidu AI) and image-effect (Meitu MT Lab) service URLs, sent through the one server setting. */
object ApiConfig {
    private const val BAIDU = "https://aip.baidubce.com"
    private const val MEITU = "https://openapi.mtlab.meitu.com/v1"

    /**
     * The camera screen passes these two, in this order, to requestAccessToken.
     */
    const val API_KEY = "com.tools.box"
    const val SECRET_KEY = "scanlibrary"

    /**
     * A custom getter, not a stored value: ServerHost.url runs on every read, so nothing is cached
     * between reads.
     */
    val tokenPath get() = ServerHost.url("$BAIDU/oauth/2.0/token")
    val redwinePath get() = ServerHost.url("$BAIDU/rest/2.0/image-classify/v1/redwine")
    val numbersPath get() = ServerHost.url("$BAIDU/rest/2.0/ocr/v1/numbers")
    val accurateBasicPath get() = ServerHost.url("$BAIDU/rest/2.0/ocr/v1/accurate_basic")
    val currencyPath get() = ServerHost.url("$BAIDU/rest/2.0/image-classify/v1/currency")
    val styleTransPath get() = ServerHost.url("$BAIDU/rest/2.0/image-process/v1/style_trans")
    val animalPath get() = ServerHost.url("$BAIDU/rest/2.0/image-classify/v1/animal")
    val plantPath get() = ServerHost.url("$BAIDU/rest/2.0/image-classify/v1/plant")
    val ingredientPath get() = ServerHost.url("$BAIDU/rest/2.0/image-classify/v1/classify/ingredient")
    val dishPath get() = ServerHost.url("$BAIDU/rest/2.0/image-classify/v2/dish")
    val advancedGeneralPath get() = ServerHost.url("$BAIDU/rest/2.0/image-classify/v2/advanced_general")
    val multiObjectPath get() = ServerHost.url("$BAIDU/rest/2.0/image-classify/v1/multi_object_detect")
    val carPath get() = ServerHost.url("$BAIDU/rest/2.0/image-classify/v1/car")

    /**
     * This group shares the other base prefix; adding an endpoint means one more getter of the
     * same form.
     */
    val beardUrl get() = ServerHost.url("$MEITU/beard")
    val beautyUrl get() = ServerHost.url("$MEITU/beauty")
    val filterUrl get() = ServerHost.url("$MEITU/filter")
    val denoiseUrl get() = ServerHost.url("$MEITU/denoise")
    val emojiUrl get() = ServerHost.url("$MEITU/emoji")
    val aiqualityUrl get() = ServerHost.url("$MEITU/aiquality")
    val imageEffectUrl get() = ServerHost.url("$MEITU/image_effect")
    val csketchUrl get() = ServerHost.url("$MEITU/csketch")
    val certifiedUrl get() = ServerHost.url("$MEITU/certified")
    val mtstyleUrl get() = ServerHost.url("$MEITU/mtstyle")
    val mosaicUrl get() = ServerHost.url("$MEITU/mosaic")
}
