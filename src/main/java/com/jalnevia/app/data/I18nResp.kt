/*
 * Holds the localization payload as parsed from a response, with every field defaulting to null so
 * that any subset may be present. i18nVersion and currentLang can be reassigned after parsing.
 * items and langList are fixed references, though langList's list itself can be changed in place.
 */
package com.jalnevia.app.data

/**
 * 国际化配置: items holds one JSON text of [I18n] per language, langList the languages offered.
 */
data class I18nResp(
    var i18nVersion: String? = null,
    var currentLang: String? = null,
    val items: List<Item>? = null,
    val langList: MutableList<Language>? = null
) {
    /**
     * Both members are nullable, so a reader must check lang and data before parsing data into
     * I18n; nothing here stops two items from sharing a lang.
     */
    data class Item(val lang: String?, val data: String?)

    /** lang is the name shown, code the key stored under "language" */
    data class Language(val lang: String, val code: String)

    /**
     * Every text is nullable with a null default, so a JSON text that lacks a key leaves that
     * field null and the reader needs its own fallback. This is a plain class, not a data class,
     * so two instances with the same texts are not equal and toString shows no fields.
     */
    class I18n(
        val default_account_deletion: String? = null,
        val default_agreement_privacy: String? = null,
        val default_agreement_service: String? = null,
        val default_cancel: String? = null,
        val default_coins: String? = null,
        val default_confirm: String? = null,
        val default_contact_us: String? = null,
        val default_email: String? = null,
        val default_language: String? = null,
        val default_list: String? = null,
        val default_pay_log: String? = null,
        val default_restore: String? = null,
        val default_settings: String? = null,
        val default_share: String? = null,
        val dialog_account_deletion_tips: String? = null,
        val dialog_account_deletion_title: String? = null,
        val dialog_topup_episode_price: String? = null,
        val dialog_topup_wallet: String? = null,
        val discover_button_positive: String? = null,
        val episodes_unlocked_sections: String? = null,
        val fav_no_record: String? = null,
        val history_episodes: String? = null,
        val history_played_to: String? = null,
        val home_banner_play: String? = null,
        val language_done: String? = null,
        val login_facebook: String? = null,
        val login_google: String? = null,
        val login_tips: String? = null,
        val login_welcome: String? = null,
        val main_tab_discover: String? = null,
        val main_tab_home: String? = null,
        val main_tab_my: String? = null,
        val my_episodes_unlocked: String? = null,
        val my_my_wallet: String? = null,
        val my_play_favorites: String? = null,
        val my_play_history: String? = null,
        val my_signin: String? = null,
        val my_top_up: String? = null,
        val paylog_empty_record: String? = null,
        val player_content_ended: String? = null,
        val player_content_episodes: String? = null,
        val player_content_serial: String? = null,
        val player_tips_unlock_orderly: String? = null,
        val player_title_sections: String? = null,
        val topup_tips: String? = null,
        val topup_tips_title: String? = null,
        val topup_title: String? = null
    )
}
