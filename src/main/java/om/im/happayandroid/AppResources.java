/*
 * Maps names to fixed int identifiers, grouped by kind into nested classes such as anim, color,
 * dimen, drawable, id, layout and string, so other code can write AppResources.color.white
 * (2131100644) instead of a bare number. Nothing here runs: each nested class holds only a private
 * constructor and public static int fields, and callers read the fields statically. The one link
 * between groups is styleable, whose RoundImageView array repeats the five attr values in order
 * while its index fields give each value's position. One name can appear in several groups with
 * different values, so the group part of a reference always matters.
 */
package om.im.happayandroid;

/**
 * Serves only as a namespace for the nested groups and declares no members of its own; being
 * final, it cannot be subclassed. No field in any group is final, so none is a compile-time
 * constant: a value such as AppResources.id.tv_name cannot be used as a switch case label, and
 * code that branches on these ids needs if/else tests or a lookup table instead.
 */
public final class AppResources {

    /**
     * Animation ids, named as four in/out pairs: alpha, in_top/out_top, photo_alpha and
     * popupwindow. The values rise in declaration order from 2130771980 to 2130772020, but the
     * step between neighbours is not fixed, so each id has to be read from its own field.
     */
    public static final class anim {
        /**
         * The private constructor keeps the group from being instantiated. Each of the thirteen
         * nested groups repeats this pattern, so their members are reached only through the class
         * name.
         */
        private anim() {}

        /**
         * alpha_in (2130771980) and alpha_out (2130771981) are one apart, but that spacing is not
         * a rule of the group: in_top is 2130772000 and out_top is 2130772016, sixteen apart. An
         * exit id therefore cannot be computed by adding one to the matching entry id.
         */
        public static int alpha_in = 2130771980;

        public static int alpha_out = 2130771981;

        public static int in_top = 2130772000;

        public static int out_top = 2130772016;

        /**
         * Shares the alpha wording with alpha_in but is a separate id (2130772017 against
         * 2130771980), so swapping one name for the other changes which animation is picked.
         */
        public static int photo_alpha_in = 2130772017;

        public static int photo_alpha_out = 2130772018;

        /**
         * popupwindow_in and popupwindow_out (2130772019, 2130772020) share their leading word
         * with color.popupwindow_bg (2131100598) and the layout.popupwindow_ entries. Each group
         * gives its own value, so the name alone does not say which kind of item an id refers to.
         */
        public static int popupwindow_in = 2130772019;

        public static int popupwindow_out = 2130772020;
    }

    /**
     * Six array ids in two name families, pixel_format and player, each with entries,
     * entry_summaries and entry_values variants. The ids run consecutively from 2130903043 to
     * 2130903048 in declaration order. The same two words appear in string.pref_key_pixel_format
     * and string.pref_key_player, which are separate ids in the string group.
     */
    public static final class array {
        private array() {}

        /**
         * The three arrays of one family are not adjacent. pixel_format uses 2130903043,
         * 2130903045 and 2130903047, interleaved with player's 2130903044, 2130903046 and
         * 2130903048. The matching summaries or values array for a family is found by name; adding
         * one to an entries id lands in the other family.
         */
        public static int pref_entries_pixel_format = 2130903043;

        public static int pref_entries_player = 2130903044;

        public static int pref_entry_summaries_pixel_format = 2130903045;

        public static int pref_entry_summaries_player = 2130903046;

        public static int pref_entry_values_pixel_format = 2130903047;

        public static int pref_entry_values_player = 2130903048;
    }

    /**
     * Five attribute ids whose values are copied as literals, in this same order, into
     * styleable.RoundImageView. The array does not refer to these fields. Changing a value here
     * without changing the array, or the reverse, makes the two disagree, and a lookup by index
     * would then return the old number.
     */
    public static final class attr {
        private attr() {}

        /**
         * Same number as styleable.RoundImageView[0] (2130969382), the slot that
         * RoundImageView_left_bottom_radius = 0 points to.
         */
        public static int left_bottom_radius = 2130969382;

        /**
         * Two above left_bottom_radius (2130969384 against 2130969382). It sits in
         * RoundImageView[1], the slot named by RoundImageView_left_top_radius.
         */
        public static int left_top_radius = 2130969384;

        /**
         * 2130969630 occupies RoundImageView[2]. The gap from left_top_radius is 246, so attr ids
         * are not consecutive and one cannot be derived from another.
         */
        public static int radius = 2130969630;

        /**
         * 2130969650 sits in RoundImageView[3], matching RoundImageView_right_bottom_radius = 3.
         */
        public static int right_bottom_radius = 2130969650;

        /**
         * The largest attr value, 2130969652, is also the last array slot, RoundImageView[4]. This
         * keeps RoundImageView in ascending order, the same order in which the attr fields are
         * declared.
         */
        public static int right_top_radius = 2130969652;
    }

    /**
     * Colour ids whose values are identifiers, not colour components. color_1A1A1A is 2131099719,
     * and the hex-like characters in a name never appear in its value. Names are either role words
     * (toast_bg, text_red) or code-like suffixes (color_E60303). The ids rise in declaration order
     * from bg_gray at 2131099681 to white at 2131100644.
     */
    public static final class color {
        private color() {}

        public static int bg_gray = 2131099681;

        public static int black = 2131099682;

        public static int color_1A1A1A = 2131099719;

        public static int color_1BCBFF = 2131099720;

        /**
         * Short suffixes such as 33, C0, F5, e5 and eee are placed among the six-character ones in
         * plain character order. For example, color_33 (2131099721) falls between color_1BCBFF
         * (2131099720) and color_393b42 (2131099722).
         */
        public static int color_33 = 2131099721;

        public static int color_393b42 = 2131099722;

        public static int color_39F542 = 2131099723;

        public static int color_42F648 = 2131099724;

        public static int color_485eff = 2131099725;

        public static int color_6C3100 = 2131099726;

        public static int color_71371C = 2131099727;

        public static int color_7B442A = 2131099728;

        public static int color_8FFF7A = 2131099729;

        public static int color_C0 = 2131099730;

        public static int color_CBCED4 = 2131099731;

        public static int color_E1E5E8 = 2131099732;

        public static int color_E60303 = 2131099733;

        public static int color_E7E9EC = 2131099734;

        public static int color_E7FFD2 = 2131099735;

        public static int color_EAEEF3 = 2131099736;

        public static int color_EAF2FBE = 2131099737;

        public static int color_ECF0F6 = 2131099738;

        public static int color_ECFFED = 2131099739;

        public static int color_EEEFF1 = 2131099740;

        public static int color_EFF1F5 = 2131099741;

        public static int color_EFF2F8 = 2131099742;

        public static int color_F0F2F4 = 2131099743;

        public static int color_F3F3F3 = 2131099744;

        public static int color_F4F6FA = 2131099745;

        public static int color_F5 = 2131099746;

        public static int color_F5F1FB = 2131099747;

        public static int color_F5FBFE = 2131099748;

        public static int color_F6F7FA = 2131099749;

        public static int color_F7F7F7 = 2131099750;

        public static int color_F8F9FA = 2131099751;

        public static int color_F9F0F2 = 2131099752;

        public static int color_FAF7EA = 2131099753;

        public static int color_FAFAFB = 2131099754;

        public static int color_FE6BA1 = 2131099755;

        public static int color_FFA967 = 2131099756;

        public static int color_FFCA75 = 2131099757;

        public static int color_FFF0E2 = 2131099758;

        public static int color_FFF2E9 = 2131099759;

        /**
         * Lowercase suffixes follow every uppercase one: color_FFF2E9 is 2131099759 and color_e5
         * is 2131099760. The case of a name therefore decides its place, and color_eee
         * (2131099762) has no connection to color_EEEFF1 (2131099740).
         */
        public static int color_e5 = 2131099760;

        public static int color_e7 = 2131099761;

        public static int color_eee = 2131099762;

        /**
         * Distinct from color_1A1A1A (2131099763 against 2131099719) even though the last six
         * characters match. Referencing one in place of the other picks a different id.
         */
        public static int color_f51A1A1A = 2131099763;

        public static int color_f6f7f8 = 2131099764;

        public static int color_ff0C86FF = 2131099765;

        public static int color_ff3232 = 2131099766;

        public static int color_ff44f649 = 2131099767;

        public static int color_ff5454 = 2131099768;

        public static int color_ffa1b9 = 2131099769;

        /**
         * Although named font_, these three sit in the color group, so they are colour ids. The
         * dimen group's font_size_ names (2131165848 upward) are an unrelated set, and moving a
         * name between groups changes its meaning.
         */
        public static int font_222 = 2131099902;

        public static int font_666 = 2131099903;

        public static int font_999 = 2131099904;

        /**
         * lit and unlit are consecutive (2131099908, 2131099909). A view that shows either state
         * has to be given the id for its current state, because nothing in the group links the
         * two.
         */
        public static int gift_status_lit = 2131099908;

        public static int gift_status_unlit = 2131099909;

        /**
         * end is declared, and numbered, before start (2131100587, then 2131100588) because
         * members follow name order. Code that builds a gradient must choose start and end by
         * name, never by treating the smaller id as the start. The same holds for
         * popup_btn_green_end (2131100589) and popup_btn_green_start (2131100590).
         */
        public static int popup_bg_gradient_end = 2131100587;

        public static int popup_bg_gradient_start = 2131100588;

        public static int popup_btn_green_end = 2131100589;

        public static int popup_btn_green_start = 2131100590;

        /**
         * popup_btn_hi_bg and popup_btn_hi_text are a background and text pair at 2131100591 and
         * 2131100592. popup_btn_text (2131100594) is a separate id that does not follow the hi_
         * naming.
         */
        public static int popup_btn_hi_bg = 2131100591;

        public static int popup_btn_hi_text = 2131100592;

        public static int popup_btn_reject = 2131100593;

        public static int popup_btn_text = 2131100594;

        /**
         * Separate from drawable.bg_popup_card_yellow (2131230882), which shares the card_yellow
         * words. The colour id and the drawable id are not interchangeable.
         */
        public static int popup_card_yellow = 2131100595;

        public static int popup_card_yellow_text = 2131100596;

        public static int popup_title_green = 2131100597;

        /**
         * Directly follows popup_title_green (2131100597 then 2131100598). It still belongs to the
         * popupwindow_ name family rather than popup_, so renaming or searching the popup_ ids
         * will not catch it.
         */
        public static int popupwindow_bg = 2131100598;

        /**
         * The number in each name orders the shades, and the ids rise by one: purple_200,
         * purple_500 and purple_700 are 2131100607 to 2131100609. teal_200 and teal_700 follow the
         * same pattern at 2131100625 and 2131100626.
         */
        public static int purple_200 = 2131100607;

        public static int purple_500 = 2131100608;

        public static int purple_700 = 2131100609;

        /**
         * A colour id named stroke (2131100617). dimen also has stroke_large, stroke_medium and
         * stroke_small (2131166614 to 2131166616), which are sizes, so the group chosen decides
         * whether a colour or a size is meant.
         */
        public static int stroke = 2131100617;

        public static int teal_200 = 2131100625;

        public static int teal_700 = 2131100626;

        /**
         * text_black, text_gray and text_red are consecutive (2131100627 to 2131100629). toast_bg
         * follows at 2131100630 and is distinct from drawable.view_toast_bg and
         * drawable.bg_toast_raduis.
         */
        public static int text_black = 2131100627;

        public static int text_gray = 2131100628;

        public static int text_red = 2131100629;

        public static int toast_bg = 2131100630;

        /**
         * The largest colour id, 2131100644, and the last member of the group.
         */
        public static int white = 2131100644;
    }

    /**
     * Dimension ids. Most names combine a unit word with a number: dp_N and sp_N, an underscore
     * before a decimal part (dp_0_5, dp_104_5, dp_8_2), and a dp_m_ block. The number in a name
     * only selects a field. Ids follow the text of the names, not the size, so the id for a size
     * can never be computed from another id. Named sets such as login_, mine_ and popup_ each take
     * one consecutive run.
     */
    public static final class dimen {
        private dimen() {}

        /**
         * The five btn_ names are consecutive (2131165269 to 2131165273). card_margin and
         * card_padding follow at 2131165274 and 2131165275, while desc_margin_top and desc_size
         * jump to 2131165325 and 2131165326.
         */
        public static int btn_desc_margin_bottom = 2131165269;

        public static int btn_desc_size = 2131165270;

        public static int btn_height = 2131165271;

        public static int btn_margin = 2131165272;

        public static int btn_text_size = 2131165273;

        public static int card_margin = 2131165274;

        public static int card_padding = 2131165275;

        public static int desc_margin_top = 2131165325;

        public static int desc_size = 2131165326;

        /**
         * Start of the dp_ block at 2131165377. dp_0_1 and dp_0_5 follow at 2131165378 and
         * 2131165379, so a fractional name gets its own id just like a whole number.
         */
        public static int dp_0 = 2131165377;

        public static int dp_0_1 = 2131165378;

        public static int dp_0_5 = 2131165379;

        /**
         * Ids follow the name text, not the numeric size. dp_1 is 2131165380, dp_10 is 2131165381,
         * dp_100 is 2131165382 and dp_1000 is 2131165383; only then comes dp_101 at 2131165384.
         * The id for size N therefore cannot be worked out as dp_0 plus N and must be read from
         * its field.
         */
        public static int dp_1 = 2131165380;

        public static int dp_10 = 2131165381;

        public static int dp_100 = 2131165382;

        public static int dp_1000 = 2131165383;

        public static int dp_101 = 2131165384;

        public static int dp_102 = 2131165385;

        public static int dp_103 = 2131165386;

        public static int dp_104 = 2131165387;

        /**
         * Half-step names sit between their whole neighbours: dp_104 is 2131165387, dp_104_5 is
         * 2131165388 and dp_105 is 2131165389.
         */
        public static int dp_104_5 = 2131165388;

        public static int dp_105 = 2131165389;

        public static int dp_106 = 2131165390;

        public static int dp_107 = 2131165391;

        public static int dp_108 = 2131165392;

        public static int dp_109 = 2131165393;

        public static int dp_11 = 2131165394;

        public static int dp_110 = 2131165395;

        public static int dp_111 = 2131165396;

        public static int dp_112 = 2131165397;

        public static int dp_113 = 2131165398;

        public static int dp_114 = 2131165399;

        public static int dp_115 = 2131165400;

        public static int dp_116 = 2131165401;

        public static int dp_117 = 2131165402;

        public static int dp_118 = 2131165403;

        public static int dp_119 = 2131165404;

        public static int dp_12 = 2131165405;

        public static int dp_120 = 2131165406;

        public static int dp_121 = 2131165407;

        public static int dp_122 = 2131165408;

        public static int dp_123 = 2131165409;

        public static int dp_124 = 2131165410;

        public static int dp_125 = 2131165411;

        public static int dp_126 = 2131165412;

        public static int dp_127 = 2131165413;

        public static int dp_128 = 2131165414;

        public static int dp_129 = 2131165415;

        public static int dp_13 = 2131165416;

        public static int dp_130 = 2131165417;

        public static int dp_131 = 2131165418;

        public static int dp_132 = 2131165419;

        public static int dp_133 = 2131165420;

        public static int dp_134 = 2131165421;

        public static int dp_134_5 = 2131165422;

        public static int dp_135 = 2131165423;

        public static int dp_136 = 2131165424;

        public static int dp_137 = 2131165425;

        public static int dp_138 = 2131165426;

        public static int dp_139 = 2131165427;

        public static int dp_14 = 2131165428;

        public static int dp_140 = 2131165429;

        public static int dp_141 = 2131165430;

        public static int dp_142 = 2131165431;

        public static int dp_143 = 2131165432;

        public static int dp_144 = 2131165433;

        public static int dp_145 = 2131165434;

        public static int dp_146 = 2131165435;

        public static int dp_147 = 2131165436;

        public static int dp_148 = 2131165437;

        public static int dp_149 = 2131165438;

        public static int dp_15 = 2131165439;

        public static int dp_150 = 2131165440;

        public static int dp_151 = 2131165441;

        public static int dp_152 = 2131165442;

        public static int dp_153 = 2131165443;

        public static int dp_154 = 2131165444;

        public static int dp_155 = 2131165445;

        public static int dp_156 = 2131165446;

        public static int dp_157 = 2131165447;

        public static int dp_158 = 2131165448;

        public static int dp_159 = 2131165449;

        public static int dp_16 = 2131165450;

        public static int dp_160 = 2131165451;

        public static int dp_161 = 2131165452;

        public static int dp_162 = 2131165453;

        public static int dp_163 = 2131165454;

        public static int dp_164 = 2131165455;

        public static int dp_165 = 2131165456;

        public static int dp_166 = 2131165457;

        public static int dp_167 = 2131165458;

        public static int dp_168 = 2131165459;

        public static int dp_169 = 2131165460;

        public static int dp_17 = 2131165461;

        public static int dp_170 = 2131165462;

        public static int dp_171 = 2131165463;

        public static int dp_172 = 2131165464;

        public static int dp_173 = 2131165465;

        public static int dp_174 = 2131165466;

        public static int dp_175 = 2131165467;

        public static int dp_176 = 2131165468;

        public static int dp_177 = 2131165469;

        public static int dp_178 = 2131165470;

        public static int dp_179 = 2131165471;

        public static int dp_18 = 2131165472;

        public static int dp_180 = 2131165473;

        public static int dp_181 = 2131165474;

        public static int dp_182 = 2131165475;

        public static int dp_183 = 2131165476;

        public static int dp_184 = 2131165477;

        public static int dp_185 = 2131165478;

        public static int dp_186 = 2131165479;

        public static int dp_187 = 2131165480;

        public static int dp_188 = 2131165481;

        public static int dp_189 = 2131165482;

        public static int dp_19 = 2131165483;

        public static int dp_190 = 2131165484;

        public static int dp_191 = 2131165485;

        public static int dp_192 = 2131165486;

        public static int dp_193 = 2131165487;

        public static int dp_194 = 2131165488;

        public static int dp_195 = 2131165489;

        public static int dp_196 = 2131165490;

        public static int dp_197 = 2131165491;

        public static int dp_198 = 2131165492;

        public static int dp_199 = 2131165493;

        /**
         * dp_1_5 (2131165494) and dp_1_6 (2131165495) come after dp_199 (2131165493), not next to
         * dp_1 (2131165380). Code looking for small sizes cannot expect them in the id range
         * around dp_1.
         */
        public static int dp_1_5 = 2131165494;

        public static int dp_1_6 = 2131165495;

        /**
         * Follows dp_1_6 at 2131165496. dp_20 (2131165497) and dp_200 (2131165498) come next,
         * repeating the text ordering seen in the ones.
         */
        public static int dp_2 = 2131165496;

        public static int dp_20 = 2131165497;

        public static int dp_200 = 2131165498;

        public static int dp_201 = 2131165499;

        public static int dp_202 = 2131165500;

        public static int dp_203 = 2131165501;

        public static int dp_204 = 2131165502;

        public static int dp_205 = 2131165503;

        public static int dp_206 = 2131165504;

        public static int dp_207 = 2131165505;

        public static int dp_208 = 2131165506;

        public static int dp_209 = 2131165507;

        public static int dp_21 = 2131165508;

        public static int dp_210 = 2131165509;

        public static int dp_211 = 2131165510;

        public static int dp_212 = 2131165511;

        public static int dp_213 = 2131165512;

        public static int dp_214 = 2131165513;

        public static int dp_215 = 2131165514;

        public static int dp_216 = 2131165515;

        public static int dp_217 = 2131165516;

        public static int dp_218 = 2131165517;

        public static int dp_219 = 2131165518;

        public static int dp_22 = 2131165519;

        public static int dp_220 = 2131165520;

        public static int dp_221 = 2131165521;

        public static int dp_222 = 2131165522;

        public static int dp_223 = 2131165523;

        public static int dp_224 = 2131165524;

        public static int dp_225 = 2131165525;

        public static int dp_226 = 2131165526;

        public static int dp_227 = 2131165527;

        public static int dp_228 = 2131165528;

        public static int dp_229 = 2131165529;

        public static int dp_23 = 2131165530;

        public static int dp_230 = 2131165531;

        public static int dp_231 = 2131165532;

        public static int dp_232 = 2131165533;

        public static int dp_233 = 2131165534;

        public static int dp_234 = 2131165535;

        public static int dp_235 = 2131165536;

        public static int dp_236 = 2131165537;

        public static int dp_237 = 2131165538;

        public static int dp_238 = 2131165539;

        public static int dp_239 = 2131165540;

        public static int dp_24 = 2131165541;

        public static int dp_240 = 2131165542;

        public static int dp_241 = 2131165543;

        public static int dp_242 = 2131165544;

        public static int dp_243 = 2131165545;

        public static int dp_244 = 2131165546;

        public static int dp_245 = 2131165547;

        public static int dp_246 = 2131165548;

        public static int dp_247 = 2131165549;

        public static int dp_248 = 2131165550;

        public static int dp_249 = 2131165551;

        public static int dp_25 = 2131165552;

        public static int dp_250 = 2131165553;

        public static int dp_251 = 2131165554;

        public static int dp_252 = 2131165555;

        public static int dp_253 = 2131165556;

        public static int dp_254 = 2131165557;

        public static int dp_255 = 2131165558;

        public static int dp_256 = 2131165559;

        public static int dp_257 = 2131165560;

        public static int dp_258 = 2131165561;

        public static int dp_259 = 2131165562;

        public static int dp_26 = 2131165563;

        public static int dp_260 = 2131165564;

        public static int dp_261 = 2131165565;

        public static int dp_262 = 2131165566;

        public static int dp_263 = 2131165567;

        public static int dp_264 = 2131165568;

        public static int dp_265 = 2131165569;

        public static int dp_266 = 2131165570;

        public static int dp_267 = 2131165571;

        public static int dp_268 = 2131165572;

        public static int dp_269 = 2131165573;

        public static int dp_27 = 2131165574;

        public static int dp_270 = 2131165575;

        public static int dp_271 = 2131165576;

        public static int dp_272 = 2131165577;

        public static int dp_273 = 2131165578;

        public static int dp_274 = 2131165579;

        public static int dp_275 = 2131165580;

        public static int dp_276 = 2131165581;

        public static int dp_277 = 2131165582;

        public static int dp_278 = 2131165583;

        public static int dp_279 = 2131165584;

        public static int dp_28 = 2131165585;

        public static int dp_280 = 2131165586;

        public static int dp_281 = 2131165587;

        public static int dp_282 = 2131165588;

        public static int dp_283 = 2131165589;

        public static int dp_284 = 2131165590;

        public static int dp_285 = 2131165591;

        public static int dp_286 = 2131165592;

        public static int dp_287 = 2131165593;

        public static int dp_289 = 2131165594;

        public static int dp_29 = 2131165595;

        public static int dp_290 = 2131165596;

        public static int dp_291 = 2131165597;

        public static int dp_292 = 2131165598;

        public static int dp_293 = 2131165599;

        public static int dp_294 = 2131165600;

        public static int dp_295 = 2131165601;

        public static int dp_296 = 2131165602;

        public static int dp_297 = 2131165603;

        public static int dp_298 = 2131165604;

        public static int dp_299 = 2131165605;

        /**
         * dp_2_5 (2131165606) follows dp_299 (2131165605) and precedes dp_3 (2131165607), the same
         * placement as dp_1_5 after dp_199.
         */
        public static int dp_2_5 = 2131165606;

        public static int dp_3 = 2131165607;

        public static int dp_30 = 2131165608;

        public static int dp_300 = 2131165609;

        public static int dp_301 = 2131165610;

        public static int dp_302 = 2131165611;

        public static int dp_303 = 2131165612;

        public static int dp_304 = 2131165613;

        public static int dp_305 = 2131165614;

        public static int dp_306 = 2131165615;

        public static int dp_307 = 2131165616;

        public static int dp_308 = 2131165617;

        public static int dp_309 = 2131165618;

        public static int dp_31 = 2131165619;

        public static int dp_310 = 2131165620;

        public static int dp_311 = 2131165621;

        public static int dp_312 = 2131165622;

        public static int dp_313 = 2131165623;

        public static int dp_314 = 2131165624;

        public static int dp_315 = 2131165625;

        public static int dp_316 = 2131165626;

        public static int dp_317 = 2131165627;

        public static int dp_318 = 2131165628;

        public static int dp_319 = 2131165629;

        public static int dp_32 = 2131165630;

        public static int dp_320 = 2131165631;

        public static int dp_321 = 2131165632;

        public static int dp_322 = 2131165633;

        public static int dp_323 = 2131165634;

        public static int dp_324 = 2131165635;

        public static int dp_325 = 2131165636;

        public static int dp_326 = 2131165637;

        public static int dp_327 = 2131165638;

        public static int dp_328 = 2131165639;

        public static int dp_329 = 2131165640;

        public static int dp_33 = 2131165641;

        public static int dp_330 = 2131165642;

        public static int dp_331 = 2131165643;

        public static int dp_332 = 2131165644;

        public static int dp_333 = 2131165645;

        public static int dp_334 = 2131165646;

        public static int dp_335 = 2131165647;

        public static int dp_336 = 2131165648;

        public static int dp_337 = 2131165649;

        public static int dp_338 = 2131165650;

        public static int dp_339 = 2131165651;

        public static int dp_34 = 2131165652;

        public static int dp_340 = 2131165653;

        public static int dp_341 = 2131165654;

        public static int dp_342 = 2131165655;

        public static int dp_343 = 2131165656;

        public static int dp_344 = 2131165657;

        public static int dp_345 = 2131165658;

        public static int dp_346 = 2131165659;

        public static int dp_347 = 2131165660;

        public static int dp_348 = 2131165661;

        public static int dp_349 = 2131165662;

        public static int dp_35 = 2131165663;

        public static int dp_350 = 2131165664;

        public static int dp_351 = 2131165665;

        public static int dp_352 = 2131165666;

        public static int dp_353 = 2131165667;

        public static int dp_354 = 2131165668;

        public static int dp_355 = 2131165669;

        public static int dp_356 = 2131165670;

        public static int dp_357 = 2131165671;

        public static int dp_358 = 2131165672;

        public static int dp_359 = 2131165673;

        public static int dp_36 = 2131165674;

        public static int dp_360 = 2131165675;

        /**
         * Above dp_360 the name numbers step by five and later by larger amounts, while the ids
         * still rise by one: dp_360, dp_365 and dp_37 are 2131165675, 2131165676 and 2131165677. A
         * gap between names never implies a gap between ids.
         */
        public static int dp_365 = 2131165676;

        public static int dp_37 = 2131165677;

        public static int dp_370 = 2131165678;

        public static int dp_375 = 2131165679;

        public static int dp_38 = 2131165680;

        public static int dp_380 = 2131165681;

        public static int dp_385 = 2131165682;

        public static int dp_39 = 2131165683;

        public static int dp_390 = 2131165684;

        public static int dp_395 = 2131165685;

        public static int dp_3_5 = 2131165686;

        public static int dp_4 = 2131165687;

        public static int dp_40 = 2131165688;

        /**
         * Mixed widths keep their text order: dp_400 is 2131165689, dp_41 is 2131165690, dp_410 is
         * 2131165691 and dp_418 is 2131165692.
         */
        public static int dp_400 = 2131165689;

        public static int dp_41 = 2131165690;

        public static int dp_410 = 2131165691;

        public static int dp_418 = 2131165692;

        public static int dp_42 = 2131165693;

        public static int dp_420 = 2131165694;

        public static int dp_422 = 2131165695;

        public static int dp_43 = 2131165696;

        public static int dp_435 = 2131165697;

        public static int dp_44 = 2131165698;

        public static int dp_444 = 2131165699;

        public static int dp_45 = 2131165700;

        public static int dp_450 = 2131165701;

        public static int dp_46 = 2131165702;

        public static int dp_466 = 2131165703;

        public static int dp_47 = 2131165704;

        public static int dp_471 = 2131165705;

        public static int dp_472 = 2131165706;

        public static int dp_48 = 2131165707;

        public static int dp_480 = 2131165708;

        public static int dp_49 = 2131165709;

        public static int dp_4_5 = 2131165710;

        public static int dp_5 = 2131165711;

        public static int dp_50 = 2131165712;

        public static int dp_500 = 2131165713;

        /**
         * The largest dp_ number, yet its id 2131165714 sits between dp_500 (2131165713) and
         * dp_508 (2131165715) because of text order.
         */
        public static int dp_5000 = 2131165714;

        public static int dp_508 = 2131165715;

        public static int dp_51 = 2131165716;

        public static int dp_52 = 2131165717;

        public static int dp_528 = 2131165718;

        public static int dp_53 = 2131165719;

        public static int dp_54 = 2131165720;

        public static int dp_55 = 2131165721;

        public static int dp_56 = 2131165722;

        public static int dp_57 = 2131165723;

        public static int dp_58 = 2131165724;

        public static int dp_59 = 2131165725;

        public static int dp_6 = 2131165726;

        public static int dp_60 = 2131165727;

        public static int dp_600 = 2131165728;

        public static int dp_61 = 2131165729;

        public static int dp_62 = 2131165730;

        public static int dp_63 = 2131165731;

        public static int dp_634 = 2131165732;

        public static int dp_64 = 2131165733;

        public static int dp_640 = 2131165734;

        public static int dp_65 = 2131165735;

        public static int dp_650 = 2131165736;

        public static int dp_651 = 2131165737;

        public static int dp_66 = 2131165738;

        public static int dp_67 = 2131165739;

        public static int dp_68 = 2131165740;

        public static int dp_69 = 2131165741;

        public static int dp_7 = 2131165742;

        public static int dp_70 = 2131165743;

        public static int dp_71 = 2131165744;

        public static int dp_72 = 2131165745;

        public static int dp_720 = 2131165746;

        public static int dp_73 = 2131165747;

        public static int dp_74 = 2131165748;

        public static int dp_75 = 2131165749;

        public static int dp_76 = 2131165750;

        public static int dp_77 = 2131165751;

        public static int dp_78 = 2131165752;

        public static int dp_79 = 2131165753;

        public static int dp_7_5 = 2131165754;

        public static int dp_8 = 2131165755;

        /**
         * dp_80 (2131165757) is two above dp_8 (2131165755). The id between them, 2131165756,
         * belongs to dp_8_2, which is declared further down.
         */
        public static int dp_80 = 2131165757;

        public static int dp_81 = 2131165758;

        public static int dp_82 = 2131165759;

        public static int dp_83 = 2131165760;

        public static int dp_84 = 2131165761;

        public static int dp_85 = 2131165762;

        public static int dp_86 = 2131165763;

        public static int dp_87 = 2131165764;

        public static int dp_88 = 2131165765;

        public static int dp_89 = 2131165766;

        /**
         * Declared after dp_89, but its id 2131165756 falls between dp_8 and dp_80. Here the id
         * order differs from the declaration order, unlike dp_1_5 and dp_2_5, whose ids follow
         * their three-digit neighbours.
         */
        public static int dp_8_2 = 2131165756;

        public static int dp_9 = 2131165767;

        public static int dp_90 = 2131165768;

        public static int dp_91 = 2131165769;

        public static int dp_92 = 2131165770;

        public static int dp_93 = 2131165771;

        public static int dp_94 = 2131165772;

        public static int dp_95 = 2131165773;

        public static int dp_96 = 2131165774;

        public static int dp_97 = 2131165775;

        public static int dp_98 = 2131165776;

        public static int dp_99 = 2131165777;

        /**
         * The dp_m_ block starts at 2131165778, just after dp_99 (2131165777), and uses the same
         * text order. dp_m_1, dp_m_10, dp_m_100 and dp_m_11 are 2131165778 to 2131165781.
         */
        public static int dp_m_1 = 2131165778;

        public static int dp_m_10 = 2131165779;

        public static int dp_m_100 = 2131165780;

        public static int dp_m_11 = 2131165781;

        public static int dp_m_110 = 2131165782;

        public static int dp_m_12 = 2131165783;

        public static int dp_m_13 = 2131165784;

        public static int dp_m_130 = 2131165785;

        public static int dp_m_14 = 2131165786;

        public static int dp_m_15 = 2131165787;

        public static int dp_m_16 = 2131165788;

        public static int dp_m_17 = 2131165789;

        public static int dp_m_18 = 2131165790;

        public static int dp_m_19 = 2131165791;

        public static int dp_m_2 = 2131165792;

        public static int dp_m_20 = 2131165793;

        /**
         * 2131165794, between dp_m_20 (2131165793) and dp_m_3 (2131165795). Its larger number does
         * not place it at the end.
         */
        public static int dp_m_264 = 2131165794;

        public static int dp_m_3 = 2131165795;

        public static int dp_m_30 = 2131165796;

        public static int dp_m_35 = 2131165797;

        public static int dp_m_4 = 2131165798;

        public static int dp_m_40 = 2131165799;

        public static int dp_m_5 = 2131165800;

        public static int dp_m_50 = 2131165801;

        public static int dp_m_6 = 2131165802;

        public static int dp_m_60 = 2131165803;

        public static int dp_m_7 = 2131165804;

        public static int dp_m_70 = 2131165805;

        public static int dp_m_8 = 2131165806;

        public static int dp_m_80 = 2131165807;

        public static int dp_m_9 = 2131165808;

        /**
         * The last dp_m_ id, 2131165809. The font_size_ run starts at 2131165848.
         */
        public static int dp_m_90 = 2131165809;

        /**
         * font_size_10 through font_size_32 run from 2131165848 to 2131165855, and font_sp_16
         * follows at 2131165856. sp_16 (2131166583) is an unrelated id, so the same number in two
         * names does not mean the same item.
         */
        public static int font_size_10 = 2131165848;

        public static int font_size_12 = 2131165849;

        public static int font_size_14 = 2131165850;

        public static int font_size_16 = 2131165851;

        public static int font_size_18 = 2131165852;

        public static int font_size_20 = 2131165853;

        public static int font_size_22 = 2131165854;

        public static int font_size_32 = 2131165855;

        public static int font_sp_16 = 2131165856;

        /**
         * line_0_5 (2131165867) is a separate name from dp_0_5 (2131165379), even though both end
         * in 0_5.
         */
        public static int line_0_5 = 2131165867;

        /**
         * The nine login_ names are consecutive, 2131165868 to 2131165876, each for one measure on
         * a login screen.
         */
        public static int login_agreement_privacy_policy_margin_left = 2131165868;

        public static int login_button_height = 2131165869;

        public static int login_button_nargin_left_right = 2131165870;

        public static int login_button_radius = 2131165871;

        public static int login_page_checkbox_marginbottom = 2131165872;

        public static int login_page_hint_margin_logo = 2131165873;

        public static int login_page_wechatlogin_marginBottom = 2131165874;

        public static int login_page_wechatlogo_margintop = 2131165875;

        public static int login_phone_margin_bottom = 2131165876;

        /**
         * margin_large, margin_medium, margin_small, margin_xlarge and margin_xsmall are
         * consecutive (2131166265 to 2131166269) in name order. Their ids do not follow size:
         * margin_xlarge lies between margin_small and margin_xsmall.
         */
        public static int margin_large = 2131166265;

        public static int margin_medium = 2131166266;

        public static int margin_small = 2131166267;

        public static int margin_xlarge = 2131166268;

        public static int margin_xsmall = 2131166269;

        /**
         * The sixteen mine_ names take one consecutive run, 2131166311 to 2131166326. Each is a
         * separate measure, such as a margin or a padding, for one element.
         */
        public static int mine_avatar_marginLeft = 2131166311;

        public static int mine_avatar_margintop = 2131166312;

        public static int mine_chage_height = 2131166313;

        public static int mine_charge_left_right_padding = 2131166314;

        public static int mine_charge_margin_end = 2131166315;

        public static int mine_charge_top_bottom_padding = 2131166316;

        public static int mine_editoricon_marginright = 2131166317;

        public static int mine_id_margin_name = 2131166318;

        public static int mine_item_icon_padding = 2131166319;

        public static int mine_item_margin_top = 2131166320;

        public static int mine_item_radius = 2131166321;

        public static int mine_name_marginLeft = 2131166322;

        public static int mine_next_margin_name = 2131166323;

        public static int mine_settingicon_marginright = 2131166324;

        public static int mine_settingicon_padding = 2131166325;

        public static int mine_zs_margin_top = 2131166326;

        /**
         * The twelve popup_ sizes run from 2131166557 to 2131166568. They share the popup_ prefix
         * with several colour ids, such as color.popup_btn_text, that are not sizes.
         */
        public static int popup_avatar_size = 2131166557;

        public static int popup_btn_height = 2131166558;

        public static int popup_btn_radius = 2131166559;

        public static int popup_btn_text_size = 2131166560;

        public static int popup_hi_size = 2131166561;

        public static int popup_info_size = 2131166562;

        public static int popup_margin = 2131166563;

        public static int popup_name_size = 2131166564;

        public static int popup_radius = 2131166565;

        public static int popup_subtitle_size = 2131166566;

        public static int popup_title_size = 2131166567;

        public static int popup_width = 2131166568;

        /**
         * rect_button_height, rect_button_margin and rect_button_width are 2131166569 to
         * 2131166571. round_button_large, round_button_medium and round_button_small follow at
         * 2131166572 to 2131166574, so both families are ordered by name, not by size.
         */
        public static int rect_button_height = 2131166569;

        public static int rect_button_margin = 2131166570;

        public static int rect_button_width = 2131166571;

        public static int round_button_large = 2131166572;

        public static int round_button_medium = 2131166573;

        public static int round_button_small = 2131166574;

        /**
         * Stands alone at 2131166576, between the round_button_ names and the sp_ block.
         */
        public static int shutter_button_margin = 2131166576;

        /**
         * The sp_ block, 2131166577 to 2131166610, also follows text order. sp_48 is 2131166606,
         * and sp_6, sp_7, sp_8 and sp_9 come after it, so the smallest sizes carry the largest
         * ids.
         */
        public static int sp_10 = 2131166577;

        public static int sp_11 = 2131166578;

        public static int sp_12 = 2131166579;

        public static int sp_13 = 2131166580;

        public static int sp_14 = 2131166581;

        public static int sp_15 = 2131166582;

        public static int sp_16 = 2131166583;

        public static int sp_17 = 2131166584;

        public static int sp_18 = 2131166585;

        public static int sp_19 = 2131166586;

        public static int sp_20 = 2131166587;

        public static int sp_21 = 2131166588;

        public static int sp_22 = 2131166589;

        public static int sp_23 = 2131166590;

        public static int sp_24 = 2131166591;

        public static int sp_25 = 2131166592;

        public static int sp_26 = 2131166593;

        public static int sp_27 = 2131166594;

        public static int sp_28 = 2131166595;

        public static int sp_30 = 2131166596;

        public static int sp_31 = 2131166597;

        public static int sp_32 = 2131166598;

        public static int sp_33 = 2131166599;

        public static int sp_34 = 2131166600;

        public static int sp_35 = 2131166601;

        public static int sp_36 = 2131166602;

        public static int sp_38 = 2131166603;

        public static int sp_40 = 2131166604;

        public static int sp_42 = 2131166605;

        public static int sp_48 = 2131166606;

        public static int sp_6 = 2131166607;

        public static int sp_7 = 2131166608;

        public static int sp_8 = 2131166609;

        public static int sp_9 = 2131166610;

        /**
         * spacing_large, spacing_medium and spacing_small (2131166611 to 2131166613) are
         * immediately followed by the stroke_ sizes (2131166614 to 2131166616).
         */
        public static int spacing_large = 2131166611;

        public static int spacing_medium = 2131166612;

        public static int spacing_small = 2131166613;

        public static int stroke_large = 2131166614;

        public static int stroke_medium = 2131166615;

        public static int stroke_small = 2131166616;

        /**
         * tab_padding_bottom and tab_padding_top are 2131166617 and 2131166618. As with the
         * gradient colours, bottom comes first because of name order.
         */
        public static int tab_padding_bottom = 2131166617;

        public static int tab_padding_top = 2131166618;

        /**
         * A general title size (2131166619), distinct from topbar_title_size (2131166632).
         * Changing one does not affect the other.
         */
        public static int title_size = 2131166619;

        /**
         * The 60 is part of the name only. The value is 2131166620, the id right after title_size.
         */
        public static int title_top_60_margin = 2131166620;

        /**
         * The four topbar_ names are consecutive, 2131166629 to 2131166632, from height to
         * title_size.
         */
        public static int topbar_height = 2131166629;

        public static int topbar_icon_margin = 2131166630;

        public static int topbar_icon_size = 2131166631;

        public static int topbar_title_size = 2131166632;

        /**
         * warn_margin_top and warn_size (2131166640, 2131166641) close the group.
         * string.delete_account_warn and id.tv_warn share the word but are ids in other groups.
         */
        public static int warn_margin_top = 2131166640;

        public static int warn_size = 2131166641;
    }

    /**
     * Image ids. The group includes a numbered set bq1 to bq96, pairs of names ending in _n and
     * _p, one consecutive run of bg_ backgrounds, and several names that also exist in other
     * groups with different values, such as view_chat_txt_left and zfb_pay. The ids rise in
     * declaration order from addvideo (2131230840) to zfb_pay (2131231852).
     */
    public static final class drawable {
        private drawable() {}

        /**
         * addvideo (2131230840) and view_add_video (2131231803) are two separate images, and
         * id.iv_video_add is a view id, not an image. Which one a screen uses depends on the name
         * it references.
         */
        public static int addvideo = 2131230840;

        public static int back_black = 2131230855;

        public static int back_icon = 2131230856;

        public static int baocun = 2131230857;

        /**
         * The bg_ names take one consecutive run, 2131230858 to 2131230890, thirty-three ids from
         * bg_avatar_circle to bg_white_radius.
         */
        public static int bg_avatar_circle = 2131230858;

        public static int bg_black_radius = 2131230859;

        public static int bg_blue_card = 2131230860;

        public static int bg_btn_confirm = 2131230861;

        public static int bg_btn_deep_gray = 2131230862;

        public static int bg_btn_gray = 2131230863;

        public static int bg_btn_green = 2131230864;

        public static int bg_btn_red_stroke = 2131230865;

        public static int bg_dialog_corner = 2131230866;

        public static int bg_gift_dialog = 2131230867;

        /**
         * bg_gift_item_selected and bg_gift_item_unselected are consecutive (2131230868,
         * 2131230869). bg_gift_selected_item (2131230871) is a different name with a similar
         * meaning, so a selection swap has to name the exact pair it toggles between.
         */
        public static int bg_gift_item_selected = 2131230868;

        public static int bg_gift_item_unselected = 2131230869;

        public static int bg_gift_progress = 2131230870;

        public static int bg_gift_selected_item = 2131230871;

        public static int bg_gift_send_btn = 2131230872;

        public static int bg_gift_super_item = 2131230873;

        public static int bg_gift_wall_dialog = 2131230874;

        public static int bg_gray_normal = 2131230875;

        public static int bg_green_highlight = 2131230876;

        public static int bg_light_radius = 2131230877;

        public static int bg_new_message = 2131230878;

        public static int bg_orange_card = 2131230879;

        public static int bg_pink_card = 2131230880;

        public static int bg_popup_card = 2131230881;

        public static int bg_popup_card_yellow = 2131230882;

        public static int bg_popup_gradient = 2131230883;

        public static int bg_purple_card = 2131230884;

        public static int bg_push_user_bg = 2131230885;

        public static int bg_pwd_square = 2131230886;

        public static int bg_rank_green = 2131230887;

        public static int bg_time_divider = 2131230888;

        public static int bg_toast_raduis = 2131230889;

        public static int bg_white_radius = 2131230890;

        public static int blur_bg = 2131230891;

        public static int bofang = 2131230892;

        /**
         * bq1 to bq96 fill 2131230893 through 2131230988 without gaps, but in text order. bq1 is
         * 2131230893, bq10 is 2131230894, bq19 is 2131230903 and bq2 is 2131230904. bqN is
         * therefore not bq1 + (N - 1), and code that builds the set by number has to map each
         * number to its field by name.
         */
        public static int bq1 = 2131230893;

        public static int bq10 = 2131230894;

        public static int bq11 = 2131230895;

        public static int bq12 = 2131230896;

        public static int bq13 = 2131230897;

        public static int bq14 = 2131230898;

        public static int bq15 = 2131230899;

        public static int bq16 = 2131230900;

        public static int bq17 = 2131230901;

        public static int bq18 = 2131230902;

        public static int bq19 = 2131230903;

        public static int bq2 = 2131230904;

        public static int bq20 = 2131230905;

        public static int bq21 = 2131230906;

        public static int bq22 = 2131230907;

        public static int bq23 = 2131230908;

        public static int bq24 = 2131230909;

        public static int bq25 = 2131230910;

        public static int bq26 = 2131230911;

        public static int bq27 = 2131230912;

        public static int bq28 = 2131230913;

        public static int bq29 = 2131230914;

        public static int bq3 = 2131230915;

        public static int bq30 = 2131230916;

        public static int bq31 = 2131230917;

        public static int bq32 = 2131230918;

        public static int bq33 = 2131230919;

        public static int bq34 = 2131230920;

        public static int bq35 = 2131230921;

        public static int bq36 = 2131230922;

        public static int bq37 = 2131230923;

        public static int bq38 = 2131230924;

        public static int bq39 = 2131230925;

        public static int bq4 = 2131230926;

        public static int bq40 = 2131230927;

        public static int bq41 = 2131230928;

        public static int bq42 = 2131230929;

        public static int bq43 = 2131230930;

        public static int bq44 = 2131230931;

        public static int bq45 = 2131230932;

        public static int bq46 = 2131230933;

        public static int bq47 = 2131230934;

        public static int bq48 = 2131230935;

        public static int bq49 = 2131230936;

        public static int bq5 = 2131230937;

        public static int bq50 = 2131230938;

        public static int bq51 = 2131230939;

        public static int bq52 = 2131230940;

        public static int bq53 = 2131230941;

        public static int bq54 = 2131230942;

        public static int bq55 = 2131230943;

        public static int bq56 = 2131230944;

        public static int bq57 = 2131230945;

        public static int bq58 = 2131230946;

        public static int bq59 = 2131230947;

        public static int bq6 = 2131230948;

        public static int bq60 = 2131230949;

        public static int bq61 = 2131230950;

        public static int bq62 = 2131230951;

        public static int bq63 = 2131230952;

        public static int bq64 = 2131230953;

        public static int bq65 = 2131230954;

        public static int bq66 = 2131230955;

        public static int bq67 = 2131230956;

        public static int bq68 = 2131230957;

        public static int bq69 = 2131230958;

        public static int bq7 = 2131230959;

        public static int bq70 = 2131230960;

        public static int bq71 = 2131230961;

        public static int bq72 = 2131230962;

        public static int bq73 = 2131230963;

        public static int bq74 = 2131230964;

        public static int bq75 = 2131230965;

        public static int bq76 = 2131230966;

        public static int bq77 = 2131230967;

        public static int bq78 = 2131230968;

        public static int bq79 = 2131230969;

        public static int bq8 = 2131230970;

        public static int bq80 = 2131230971;

        public static int bq81 = 2131230972;

        public static int bq82 = 2131230973;

        public static int bq83 = 2131230974;

        public static int bq84 = 2131230975;

        public static int bq85 = 2131230976;

        public static int bq86 = 2131230977;

        public static int bq87 = 2131230978;

        public static int bq88 = 2131230979;

        public static int bq89 = 2131230980;

        public static int bq9 = 2131230981;

        public static int bq90 = 2131230982;

        public static int bq91 = 2131230983;

        public static int bq92 = 2131230984;

        public static int bq93 = 2131230985;

        public static int bq94 = 2131230986;

        public static int bq95 = 2131230987;

        /**
         * The last of the numbered set, 2131230988. It carries the highest id because 96 is the
         * last name in text order, not because it is the largest number.
         */
        public static int bq96 = 2131230988;

        /**
         * Follows the numbered set at 2131230989 but is not part of it. A loop over the bq ids by
         * range would pick it up.
         */
        public static int bq_btn = 2131230989;

        /**
         * cb_normal and cb_selected are 2131231056 and 2131231057. The three checkbox_ names that
         * follow (2131231059 to 2131231061) are a separate plain, _n and _p trio.
         */
        public static int cb_normal = 2131231056;

        public static int cb_selected = 2131231057;

        public static int chat_edittext_bg = 2131231058;

        public static int checkbox_loginpage = 2131231059;

        public static int checkbox_n_loginpage = 2131231060;

        public static int checkbox_p_loginpage = 2131231061;

        public static int chonglu = 2131231062;

        public static int default_circle_bg = 2131231086;

        public static int default_round_bg = 2131231087;

        public static int delete_search_info = 2131231088;

        public static int dialog_elevation = 2131231094;

        public static int dialog_picture_bg = 2131231095;

        public static int edittext_register_bg = 2131231096;

        /**
         * female (2131231179), man (2131231463), women (2131231845) and women_bq (2131231846) are
         * far apart. They do not form pairs by id, and string.man (2131886833) is a different id
         * from drawable.man.
         */
        public static int female = 2131231179;

        public static int fs_gift = 2131231180;

        public static int fsimg = 2131231181;

        public static int game_arrow_icon = 2131231182;

        public static int game_soldier_icon = 2131231183;

        public static int gray_search = 2131231186;

        public static int hi_icon = 2131231187;

        public static int hjianpan = 2131231188;

        public static int home_page_bg_icon = 2131231189;

        public static int huanyihuan = 2131231190;

        public static int ic_agreement = 2131231191;

        /**
         * The five ic_arrow_ names are consecutive, 2131231193 to 2131231197, each a separate
         * image chosen by its direction or colour word.
         */
        public static int ic_arrow_down = 2131231193;

        public static int ic_arrow_gray = 2131231194;

        public static int ic_arrow_green = 2131231195;

        public static int ic_arrow_left_white = 2131231196;

        public static int ic_arrow_right = 2131231197;

        public static int ic_box = 2131231200;

        public static int ic_bubble = 2131231201;

        public static int ic_camera = 2131231208;

        public static int ic_certification = 2131231209;

        public static int ic_close_gray = 2131231213;

        /**
         * ic_follow, ic_followed and ic_followed_black are 2131231216 to 2131231218.
         * personal_page_guanzhu (2131231644) is another unrelated image.
         */
        public static int ic_follow = 2131231216;

        public static int ic_followed = 2131231217;

        public static int ic_followed_black = 2131231218;

        public static int ic_gift_empty = 2131231219;

        public static int ic_gift_gray = 2131231220;

        /**
         * ic_launcher_background and ic_launcher_foreground (2131231254, 2131231255) live here,
         * while mipmap.ic_launcher is 2131689472. The same leading words therefore appear in two
         * groups.
         */
        public static int ic_launcher_background = 2131231254;

        public static int ic_launcher_foreground = 2131231255;

        /**
         * ic_level_1 to ic_level_6 are consecutive (2131231256 to 2131231261). Unlike the bq set,
         * level N here does equal ic_level_1 + N - 1, but only because every name has a single
         * digit.
         */
        public static int ic_level_1 = 2131231256;

        public static int ic_level_2 = 2131231257;

        public static int ic_level_3 = 2131231258;

        public static int ic_level_4 = 2131231259;

        public static int ic_level_5 = 2131231260;

        public static int ic_level_6 = 2131231261;

        public static int ic_member = 2131231271;

        public static int ic_policy = 2131231407;

        /**
         * The four ic_record_ names are consecutive (2131231408 to 2131231411). icon_trash
         * (2131231439) is a separate trash image outside this run.
         */
        public static int ic_record_arc_bg = 2131231408;

        public static int ic_record_btn = 2131231409;

        public static int ic_record_close = 2131231410;

        public static int ic_record_trash = 2131231411;

        public static int ic_remove = 2131231412;

        public static int ic_switch_normal = 2131231414;

        public static int ic_teen_model = 2131231415;

        public static int ic_verify = 2131231417;

        public static int ic_warning = 2131231426;

        public static int ic_whiteback = 2131231427;

        public static int icon_empty = 2131231428;

        /**
         * Tab images come in _n/_p pairs with _n first and one below _p: icon_home at 2131231429
         * and 2131231430, icon_lm at 2131231431 and 2131231432, icon_message at 2131231435 and
         * 2131231436, icon_mine at 2131231437 and 2131231438.
         */
        public static int icon_home_n = 2131231429;

        public static int icon_home_p = 2131231430;

        public static int icon_lm_n = 2131231431;

        public static int icon_lm_p = 2131231432;

        /**
         * icon_login_page_top_bg and icon_login_page_top_hint are 2131231433 and 2131231434. The
         * similarly named icon_login_page_top_logo is in the mipmap group at 2131689475.
         */
        public static int icon_login_page_top_bg = 2131231433;

        public static int icon_login_page_top_hint = 2131231434;

        public static int icon_message_n = 2131231435;

        public static int icon_message_p = 2131231436;

        public static int icon_mine_n = 2131231437;

        public static int icon_mine_p = 2131231438;

        public static int icon_trash = 2131231439;

        public static int jubao = 2131231441;

        public static int lahei = 2131231442;

        public static int layout_mine_page_bg = 2131231443;

        public static int layout_push_user_info_bg = 2131231444;

        public static int linearlayout_login_phone_stroke = 2131231445;

        public static int linearlayout_login_wechat_stroke = 2131231446;

        public static int loading = 2131231447;

        public static int locked = 2131231449;

        public static int luin = 2131231451;

        public static int man = 2131231463;

        /**
         * The twelve mine_ images are consecutive, 2131231550 to 2131231561. They share the prefix
         * with the dimen mine_ ids, which are sizes.
         */
        public static int mine_go_home = 2131231550;

        public static int mine_icon_avatar = 2131231551;

        public static int mine_icon_copy = 2131231552;

        public static int mine_icon_editor = 2131231553;

        public static int mine_icon_go_btn = 2131231554;

        public static int mine_icon_setting = 2131231555;

        public static int mine_icon_zuanshi = 2131231556;

        public static int mine_item_bg = 2131231557;

        public static int mine_item_icon_huodong = 2131231558;

        public static int mine_item_icon_jifen = 2131231559;

        public static int mine_item_icon_meiyan = 2131231560;

        public static int mine_vip_bg = 2131231561;

        public static int personal_page_guanzhu = 2131231644;

        public static int personal_page_hi_icon = 2131231645;

        public static int phone_rz = 2131231646;

        public static int qianbao = 2131231647;

        public static int renwu_bg = 2131231689;

        public static int search_icon = 2131231690;

        public static int selector_report_checkbox = 2131231692;

        public static int shiming_rz = 2131231693;

        public static int splash_bg = 2131231694;

        public static int spth_btn = 2131231695;

        /**
         * switch_thumb and switch_track_selector (2131231696, 2131231697) are separate from
         * track_off and track_on (2131231706, 2131231707). Nothing here ties a selector to the
         * images it may switch between.
         */
        public static int switch_thumb = 2131231696;

        public static int switch_track_selector = 2131231697;

        public static int tab_dot = 2131231698;

        public static int tc_bg = 2131231699;

        public static int test = 2131231700;

        public static int tjdz_title = 2131231702;

        public static int toux_rz = 2131231705;

        public static int track_off = 2131231706;

        public static int track_on = 2131231707;

        public static int video_icon = 2131231785;

        public static int view_add_video = 2131231803;

        public static int view_cashable_bg = 2131231804;

        public static int view_charge_bg = 2131231805;

        public static int view_charge_popupwindow_bg = 2131231806;

        public static int view_charge_type = 2131231807;

        public static int view_charge_type_check = 2131231808;

        /**
         * view_chat_bg is 2131231809, and view_chat_txt_left and view_chat_txt_right are
         * 2131231810 and 2131231811. layout has entries with exactly the same two names, so the
         * group qualifier decides which id is used.
         */
        public static int view_chat_bg = 2131231809;

        public static int view_chat_txt_left = 2131231810;

        public static int view_chat_txt_right = 2131231811;

        public static int view_divider = 2131231812;

        public static int view_editor_info_save_btn = 2131231813;

        public static int view_editor_info_save_n_btn = 2131231814;

        public static int view_editor_label_n = 2131231815;

        public static int view_editor_label_p = 2131231816;

        public static int view_gray_bg = 2131231817;

        public static int view_loading_bg = 2131231818;

        /**
         * view_man_bg (2131231819) and view_woman_bg (2131231831) are not adjacent, and neither
         * are view_online (2131231820) and view_unonline (2131231827). Paired states have to be
         * picked by name.
         */
        public static int view_man_bg = 2131231819;

        public static int view_online = 2131231820;

        public static int view_programme_info_bg = 2131231821;

        public static int view_sayhello_bg = 2131231822;

        public static int view_score_acitivyt_top_bg = 2131231823;

        public static int view_search_bg = 2131231824;

        public static int view_send_btn = 2131231825;

        public static int view_toast_bg = 2131231826;

        public static int view_unonline = 2131231827;

        public static int view_unread = 2131231828;

        public static int view_userinfo_white_bg = 2131231829;

        public static int view_voice_bg = 2131231830;

        public static int view_woman_bg = 2131231831;

        /**
         * voice01 to voice04 are consecutive (2131231832 to 2131231835). The leading zero keeps
         * text order and numeric order the same for these four.
         */
        public static int voice01 = 2131231832;

        public static int voice02 = 2131231833;

        public static int voice03 = 2131231834;

        public static int voice04 = 2131231835;

        /**
         * voice_btn, voice_btn_chat and voice_qm are 2131231836 to 2131231838, right after the
         * numbered voice images but not part of that sequence.
         */
        public static int voice_btn = 2131231836;

        public static int voice_btn_chat = 2131231837;

        public static int voice_qm = 2131231838;

        public static int voicesignature_txt_bg = 2131231839;

        /**
         * wechat_logo and weichat_pay are 2131231840 and 2131231841, spelled as they stand.
         * string.wechat_pay (2131887242) is a different id.
         */
        public static int wechat_logo = 2131231840;

        public static int weichat_pay = 2131231841;

        public static int whiteback = 2131231842;

        public static int whiteback_with_bg = 2131231843;

        public static int whitemore = 2131231844;

        public static int women = 2131231845;

        public static int women_bq = 2131231846;

        public static int xingbie_rz = 2131231847;

        public static int xiugai = 2131231848;

        public static int yqmeng = 2131231849;

        public static int yyth_btn = 2131231850;

        public static int zanting = 2131231851;

        /**
         * The last and largest image id, 2131231852. string.zfb_pay is 2131887254, so the same
         * name in the two groups never gives the same number.
         */
        public static int zfb_pay = 2131231852;
    }

    /**
     * View ids, each naming one view. Prefixed forms such as tv_, iv_, rv_, ll_, rl_ and cl_ sit
     * beside camelCase forms such as tvName and ivAvatar. Names that look alike are still
     * distinct: tv_name is 2131363080 and tvName is 2131362971, so looking up one will not find a
     * view tagged with the other. Ids rise in declaration order from 2131361879 to 2131363190.
     */
    public static final class id {
        private id() {}

        public static int activity_main_root_view = 2131361879;

        public static int activity_play = 2131361880;

        public static int audio_wave = 2131361909;

        /**
         * The avatar ids are consecutive but in text order. avatar1 is 2131361932, avatar2 is
         * 2131361933, then avatar21 to avatar23 (2131361934 to 2131361936), avatar3 (2131361937)
         * and avatar31 to avatar33 (2131361938 to 2131361940).
         */
        public static int avatar1 = 2131361932;

        public static int avatar2 = 2131361933;

        public static int avatar21 = 2131361934;

        public static int avatar22 = 2131361935;

        public static int avatar23 = 2131361936;

        public static int avatar3 = 2131361937;

        public static int avatar31 = 2131361938;

        public static int avatar32 = 2131361939;

        public static int avatar33 = 2131361940;

        public static int btnCancel = 2131361956;

        public static int btnChat = 2131361957;

        public static int btnChatLayout = 2131361958;

        /**
         * btnConfirm (2131361959), confirmBtn (2131362064) and confirmView (2131362065) are three
         * separate ids. Likewise btnCancel, cancelView and tv_cancel are three separate ids.
         */
        public static int btnConfirm = 2131361959;

        public static int btnFollow = 2131361960;

        public static int btnFollowLayout = 2131361961;

        public static int btnGiftSend = 2131361962;

        public static int btn_disable_teenager = 2131361967;

        public static int btn_enable_teenager = 2131361969;

        public static int btn_get_call_status = 2131361972;

        public static int btn_hi = 2131361974;

        public static int btn_one_key = 2131361977;

        public static int btn_open_game = 2131361978;

        public static int btn_print_call_details = 2131361980;

        public static int btn_report = 2131361981;

        public static int btn_send = 2131361982;

        public static int btn_send_gift = 2131361983;

        public static int btn_test_audio_call = 2131361985;

        public static int btn_test_group_call = 2131361986;

        public static int btn_test_video_call = 2131361987;

        /**
         * bv_day, bv_height, bv_month and bv_year are consecutive, 2131361995 to 2131361998, in
         * name order rather than date order.
         */
        public static int bv_day = 2131361995;

        public static int bv_height = 2131361996;

        public static int bv_month = 2131361997;

        public static int bv_year = 2131361998;

        public static int cancelView = 2131362001;

        /**
         * cb (2131362018) and the five cb_ ids (2131362020 to 2131362024) are distinct. The name
         * cb alone matches no specific one of them.
         */
        public static int cb = 2131362018;

        public static int cb_greeter_privacy_policy = 2131362020;

        public static int cb_policy = 2131362021;

        public static int cb_privacy = 2131362022;

        public static int cb_wechat = 2131362023;

        public static int cb_zfb = 2131362024;

        public static int chatEmptyHolderView = 2131362032;

        public static int chatSmartRefreshLayout = 2131362033;

        public static int cl_checkbox = 2131362039;

        public static int cl_code_layout = 2131362040;

        public static int cl_game_data = 2131362042;

        public static int cl_mobile_layout = 2131362046;

        public static int cl_props = 2131362047;

        public static int cl_title_container = 2131362050;

        public static int cl_union = 2131362051;

        public static int confirmBtn = 2131362064;

        public static int confirmView = 2131362065;

        /**
         * deleteBtn (2131362091), tv_delete (2131363031) and iv_delete (2131362316) are three
         * separate ids. Code has to use the one its screen's view carries.
         */
        public static int deleteBtn = 2131362091;

        /**
         * The edit_ ids run 2131362118 to 2131362124. edit_info (2131362120) shares its name with
         * string.edit_info (2131886594), which is text, not a view.
         */
        public static int edit_code = 2131362118;

        public static int edit_id = 2131362119;

        public static int edit_info = 2131362120;

        public static int edit_name = 2131362121;

        public static int edit_nickname = 2131362122;

        public static int edit_phone = 2131362123;

        public static int edit_programme_name = 2131362124;

        public static int edit_tv_gift_count = 2131362127;

        public static int editor_page = 2131362128;

        public static int emptyHolderView = 2131362131;

        /**
         * etPwd1 to etPwd4 are consecutive (2131362140 to 2131362143). With single digits, the id
         * of field N is etPwd1 + N - 1.
         */
        public static int etPwd1 = 2131362140;

        public static int etPwd2 = 2131362141;

        public static int etPwd3 = 2131362142;

        public static int etPwd4 = 2131362143;

        public static int et_msg = 2131362144;

        public static int et_searchinfo = 2131362145;

        public static int flContainer = 2131362214;

        public static int fl_top_layout = 2131362216;

        public static int flexboxFeatures = 2131362220;

        public static int flexboxTags = 2131362221;

        public static int fragment_view = 2131362226;

        public static int guideline = 2131362244;

        public static int icon = 2131362253;

        public static int ivAudioCall = 2131362291;

        public static int ivAvatar = 2131362292;

        public static int ivCallIcon = 2131362293;

        public static int ivGift = 2131362294;

        public static int ivProps = 2131362295;

        public static int ivVideoCall = 2131362296;

        public static int ivVoiceIcon = 2131362297;

        public static int iv_activitymanager = 2131362298;

        public static int iv_activitymanager_label = 2131362299;

        public static int iv_activitymanager_next = 2131362300;

        public static int iv_arc_bg = 2131362301;

        /**
         * iv_avatar (2131362304), ivAvatar (2131362292) and iv_user_avatar (2131362376) are three
         * different view ids, as are tvAvatar and avatar1.
         */
        public static int iv_avatar = 2131362304;

        public static int iv_back = 2131362305;

        public static int iv_back_add = 2131362306;

        public static int iv_back_id = 2131362307;

        public static int iv_banner = 2131362308;

        public static int iv_camera = 2131362310;

        public static int iv_certification = 2131362311;

        public static int iv_certification_label = 2131362312;

        public static int iv_certification_next = 2131362313;

        public static int iv_close = 2131362314;

        public static int iv_copy_id = 2131362315;

        public static int iv_delete = 2131362316;

        public static int iv_delete_icon = 2131362317;

        /**
         * iv_dot1 and iv_dot2 are consecutive (2131362318, 2131362319).
         */
        public static int iv_dot1 = 2131362318;

        public static int iv_dot2 = 2131362319;

        public static int iv_editor = 2131362320;

        public static int iv_emoji = 2131362321;

        public static int iv_face = 2131362323;

        public static int iv_face_btn = 2131362324;

        public static int iv_followed = 2131362327;

        public static int iv_front = 2131362328;

        public static int iv_front_add = 2131362329;

        public static int iv_game = 2131362332;

        public static int iv_gift = 2131362333;

        public static int iv_icon = 2131362335;

        public static int iv_image = 2131362336;

        public static int iv_line1 = 2131362337;

        public static int iv_loading = 2131362338;

        public static int iv_lock = 2131362339;

        public static int iv_login_top_logo = 2131362340;

        public static int iv_menu = 2131362341;

        public static int iv_more = 2131362343;

        public static int iv_myan = 2131362344;

        public static int iv_myan1 = 2131362345;

        public static int iv_myan_next = 2131362346;

        public static int iv_myan_next1 = 2131362347;

        public static int iv_next_icon = 2131362349;

        public static int iv_other_sender_icon = 2131362350;

        public static int iv_picture = 2131362351;

        public static int iv_play_btn = 2131362352;

        public static int iv_power_badge = 2131362353;

        public static int iv_record = 2131362354;

        public static int iv_record_gif = 2131362355;

        public static int iv_score_line = 2131362356;

        public static int iv_search_btn = 2131362357;

        public static int iv_search_icon = 2131362358;

        public static int iv_selected = 2131362359;

        public static int iv_service = 2131362360;

        public static int iv_service_label = 2131362361;

        public static int iv_service_next = 2131362362;

        public static int iv_setting = 2131362363;

        public static int iv_tab_icon = 2131362366;

        public static int iv_tab_line = 2131362367;

        public static int iv_task_core = 2131362368;

        public static int iv_task_core_label = 2131362369;

        public static int iv_task_core_next = 2131362370;

        public static int iv_title_push_user = 2131362371;

        public static int iv_top_bg = 2131362372;

        public static int iv_trash = 2131362373;

        public static int iv_union = 2131362374;

        public static int iv_union_avatar = 2131362375;

        public static int iv_user_avatar = 2131362376;

        public static int iv_user_icon = 2131362378;

        public static int iv_user_online = 2131362379;

        public static int iv_verify = 2131362380;

        public static int iv_video_add = 2131362381;

        public static int iv_video_icon = 2131362383;

        public static int iv_video_img = 2131362384;

        public static int iv_video_line = 2131362385;

        public static int iv_voice_btn = 2131362386;

        public static int iv_voice_icon = 2131362387;

        public static int iv_voice_sign_line = 2131362388;

        /**
         * layoutGift and layoutRoot are 2131362395 and 2131362396. The layout_ names that follow
         * are view ids in this group, not entries of the layout group.
         */
        public static int layoutGift = 2131362395;

        public static int layoutRoot = 2131362396;

        public static int layout_address = 2131362397;

        public static int layout_adolescent_model = 2131362398;

        public static int layout_agreement_title = 2131362399;

        public static int layout_bottom_send_btn = 2131362401;

        public static int layout_bottom_send_type = 2131362402;

        public static int layout_brithday = 2131362403;

        public static int layout_certification_title = 2131362404;

        public static int layout_destory_account = 2131362405;

        /**
         * A view id (2131362406) whose name matches the layout_height attribute word; the same
         * applies to layout_weight (2131362420). Both are plain ids here.
         */
        public static int layout_height = 2131362406;

        public static int layout_job = 2131362407;

        public static int layout_nickname = 2131362408;

        public static int layout_platform_specifications = 2131362409;

        public static int layout_privacy_Policy = 2131362410;

        public static int layout_send = 2131362411;

        public static int layout_setting_title = 2131362412;

        public static int layout_share_list = 2131362413;

        public static int layout_title = 2131362414;

        public static int layout_use_list = 2131362416;

        public static int layout_user_agreement = 2131362417;

        public static int layout_version_update = 2131362418;

        public static int layout_wechat_pay = 2131362419;

        public static int layout_weight = 2131362420;

        public static int layout_zfb_pay = 2131362421;

        /**
         * line, line1 and line2 are consecutive (2131362426 to 2131362428). ll_line1 to ll_line3
         * (2131362464 to 2131362466) are a separate trio.
         */
        public static int line = 2131362426;

        public static int line1 = 2131362427;

        public static int line2 = 2131362428;

        public static int llBottomBar = 2131362436;

        public static int llGiftWall = 2131362437;

        public static int llVerify = 2131362438;

        public static int ll_agreement_privacy_policy_layout = 2131362439;

        public static int ll_balance = 2131362442;

        public static int ll_bottom_btn = 2131362444;

        public static int ll_bottom_tab_layout = 2131362445;

        public static int ll_charge_agreement_privacy_policy_layout = 2131362452;

        public static int ll_date_view = 2131362453;

        public static int ll_gift_card = 2131362454;

        public static int ll_layout_choose_charge_type = 2131362457;

        public static int ll_layout_choose_sex = 2131362458;

        public static int ll_layout_operation_voice = 2131362459;

        public static int ll_layout_programme_info = 2131362460;

        public static int ll_layout_push_info = 2131362461;

        public static int ll_layout_search = 2131362462;

        public static int ll_layout_wechat_login = 2131362463;

        public static int ll_line1 = 2131362464;

        public static int ll_line2 = 2131362465;

        public static int ll_line3 = 2131362466;

        public static int ll_online_time = 2131362468;

        public static int ll_power = 2131362469;

        public static int ll_ranking = 2131362470;

        public static int ll_selectview = 2131362472;

        public static int ll_team = 2131362474;

        public static int ll_user_info = 2131362475;

        public static int ll_voice_container = 2131362476;

        public static int lockView = 2131362485;

        public static int messageView = 2131362517;

        public static int okView = 2131362630;

        public static int openView = 2131362635;

        public static int placeholderView = 2131362668;

        public static int pop_root_view = 2131362675;

        public static int progress = 2131362681;

        public static int progressBar = 2131362682;

        public static int progress_gift = 2131362684;

        public static int ratingLayout = 2131362689;

        /**
         * rb1 to rb5 are consecutive (2131362691 to 2131362695). rb_report_reason (2131362696)
         * follows but is not part of the numbered set.
         */
        public static int rb1 = 2131362691;

        public static int rb2 = 2131362692;

        public static int rb3 = 2131362693;

        public static int rb4 = 2131362694;

        public static int rb5 = 2131362695;

        public static int rb_report_reason = 2131362696;

        public static int record_audio_view = 2131362697;

        /**
         * refreshLayout (2131362701), smartRefreshLayout (2131362820), smart_refresh_layout
         * (2131362821) and chatSmartRefreshLayout (2131362033) are four separate ids for similar
         * views.
         */
        public static int refreshLayout = 2131362701;

        public static int rlProfile = 2131362709;

        public static int rl_add_to_blacklist = 2131362710;

        public static int rl_charge_view = 2131362711;

        public static int rl_item_label = 2131362712;

        public static int rl_layout_activitymanager = 2131362713;

        public static int rl_layout_agreement_setting = 2131362714;

        public static int rl_layout_beautyfilter_setting = 2131362715;

        public static int rl_layout_certification = 2131362718;

        public static int rl_layout_charge = 2131362719;

        public static int rl_layout_chat_info = 2131362720;

        public static int rl_layout_mine_info = 2131362723;

        public static int rl_layout_register_userinfo = 2131362724;

        public static int rl_layout_score = 2131362725;

        public static int rl_layout_service = 2131362726;

        public static int rl_layout_setting = 2131362727;

        public static int rl_layout_taskcore = 2131362728;

        public static int rl_layout_teenager_setting = 2131362729;

        public static int rl_layout_txt_sign = 2131362730;

        public static int rl_layout_userinfo = 2131362731;

        public static int rl_layout_voice_signature = 2131362733;

        public static int rl_picture_view = 2131362734;

        public static int rl_say_hello = 2131362735;

        public static int rl_top = 2131362738;

        public static int rl_top_info = 2131362739;

        /**
         * rootLayout, rootView and root_view are three consecutive but distinct ids (2131362744 to
         * 2131362746). activity_main_root_view and pop_root_view are further separate ones.
         */
        public static int rootLayout = 2131362744;

        public static int rootView = 2131362745;

        public static int root_view = 2131362746;

        public static int rvGiftList = 2131362751;

        public static int rvGiftWall = 2131362752;

        public static int rvPower = 2131362753;

        public static int rvVideo = 2131362754;

        public static int rv_blacklist = 2131362755;

        public static int rv_bq = 2131362756;

        public static int rv_charge_list = 2131362757;

        public static int rv_chat_history = 2131362758;

        public static int rv_chatlist = 2131362759;

        public static int rv_dazi_list = 2131362760;

        public static int rv_deduct_points_title = 2131362761;

        public static int rv_followlist = 2131362762;

        public static int rv_game_data = 2131362763;

        public static int rv_gift_list = 2131362764;

        public static int rv_payment_list = 2131362765;

        public static int rv_privacy_setting = 2131362766;

        public static int rv_programme_list = 2131362767;

        public static int rv_report_reasons = 2131362768;

        public static int rv_report_setting_title = 2131362769;

        public static int rv_search_list = 2131362770;

        public static int rv_selected_gift = 2131362771;

        public static int rv_super_gift = 2131362772;

        public static int rv_supporters = 2131362773;

        public static int rv_task_progress_title = 2131362774;

        public static int rv_user_video = 2131362776;

        public static int scFeature = 2131362780;

        public static int scGiftWall = 2131362781;

        public static int sc_container = 2131362782;

        public static int sc_other_msg_view = 2131362783;

        public static int scrollView = 2131362789;

        public static int scrollView_edit = 2131362790;

        public static int slogan = 2131362817;

        public static int smartRefreshLayout = 2131362820;

        public static int smart_refresh_layout = 2131362821;

        public static int svg_iv = 2131362863;

        public static int switchPush = 2131362865;

        public static int switch_blacklist = 2131362866;

        public static int titleView = 2131362909;

        public static int tvAddUnion = 2131362952;

        public static int tvAge = 2131362953;

        public static int tvAvatar = 2131362954;

        public static int tvBalance = 2131362955;

        public static int tvCallStatus = 2131362956;

        public static int tvCityStatus = 2131362957;

        public static int tvContent = 2131362958;

        public static int tvCountryCode = 2131362959;

        public static int tvDuration = 2131362960;

        public static int tvFeatureTitle = 2131362961;

        public static int tvForgotPwd = 2131362962;

        public static int tvGender = 2131362963;

        public static int tvGiftName = 2131362964;

        public static int tvGiftPrice = 2131362965;

        public static int tvGiftTip = 2131362966;

        public static int tvGiftWallCount = 2131362967;

        public static int tvGiftWallTitle = 2131362968;

        public static int tvInUnion = 2131362969;

        public static int tvMobile = 2131362970;

        /**
         * tvName (2131362971) is not tv_name (2131363080). The camelCase block from tvAddUnion to
         * tvUnionTitle comes before every tv_ id because of text order.
         */
        public static int tvName = 2131362971;

        public static int tvNickname = 2131362972;

        public static int tvOnlineTimeTitle = 2131362973;

        public static int tvPower = 2131362974;

        public static int tvPowerNumber = 2131362975;

        public static int tvProgress = 2131362976;

        public static int tvProgressTitle = 2131362977;

        public static int tvProps = 2131362978;

        public static int tvPropsCount = 2131362979;

        public static int tvPush = 2131362980;

        public static int tvRanking = 2131362981;

        public static int tvRankingNumber = 2131362982;

        public static int tvRealName = 2131362983;

        public static int tvSlogan = 2131362984;

        public static int tvTagTitle = 2131362985;

        public static int tvTeam = 2131362986;

        public static int tvTeamCount = 2131362987;

        public static int tvTime = 2131362988;

        public static int tvTitle = 2131362989;

        public static int tvUnionContent = 2131362990;

        public static int tvUnionMember = 2131362991;

        public static int tvUnionName = 2131362992;

        public static int tvUnionTitle = 2131362993;

        public static int tv_add_btn = 2131362994;

        public static int tv_address_online_funs = 2131362995;

        public static int tv_agreement_privacy_policy_label = 2131362996;

        public static int tv_album_selection = 2131362997;

        public static int tv_alliance = 2131362998;

        public static int tv_already_add = 2131362999;

        public static int tv_app_version = 2131363000;

        public static int tv_back = 2131363002;

        public static int tv_balance = 2131363003;

        public static int tv_birthday = 2131363004;

        public static int tv_birthday_change = 2131363005;

        public static int tv_black = 2131363006;

        public static int tv_blacklist_label = 2131363007;

        public static int tv_bubble = 2131363009;

        public static int tv_call_status = 2131363011;

        public static int tv_cancel = 2131363016;

        public static int tv_cashable = 2131363017;

        public static int tv_cashable_score = 2131363018;

        public static int tv_cashable_score_to_money = 2131363019;

        public static int tv_chagetype_label = 2131363020;

        public static int tv_change_paragraph = 2131363021;

        public static int tv_charge = 2131363022;

        public static int tv_charge_privacy = 2131363023;

        public static int tv_charge_title = 2131363024;

        public static int tv_chat_msg = 2131363025;

        public static int tv_click_start_record = 2131363028;

        public static int tv_content = 2131363029;

        public static int tv_delete = 2131363031;

        public static int tv_desc = 2131363032;

        public static int tv_detail = 2131363033;

        public static int tv_diamond = 2131363034;

        public static int tv_edit_title = 2131363036;

        public static int tv_features = 2131363037;

        public static int tv_follow = 2131363041;

        public static int tv_front = 2131363042;

        public static int tv_get_code = 2131363044;

        public static int tv_gift_count_label = 2131363045;

        public static int tv_gift_desc = 2131363046;

        public static int tv_gift_name = 2131363047;

        public static int tv_gift_number_unit = 2131363048;

        public static int tv_gift_progress = 2131363049;

        public static int tv_gift_status = 2131363050;

        public static int tv_homepage = 2131363051;

        public static int tv_homepage_title = 2131363052;

        public static int tv_id_label = 2131363053;

        public static int tv_index = 2131363055;

        public static int tv_info = 2131363056;

        public static int tv_item_detailinfo = 2131363057;

        public static int tv_label = 2131363058;

        public static int tv_label_item_wheel = 2131363059;

        public static int tv_label_my_zs = 2131363060;

        public static int tv_label_read = 2131363061;

        public static int tv_label_str = 2131363062;

        public static int tv_layout_charge_now = 2131363063;

        public static int tv_layout_phone_login = 2131363064;

        public static int tv_level = 2131363065;

        public static int tv_level_union = 2131363066;

        public static int tv_login_with_code = 2131363067;

        public static int tv_logout = 2131363068;

        public static int tv_man = 2131363069;

        public static int tv_message = 2131363070;

        public static int tv_messagepage_follow_title = 2131363071;

        public static int tv_messagepage_msg_title = 2131363072;

        public static int tv_mine = 2131363074;

        public static int tv_mine_id = 2131363075;

        public static int tv_mine_name = 2131363076;

        public static int tv_msg = 2131363077;

        public static int tv_myan_label = 2131363078;

        public static int tv_myan_label1 = 2131363079;

        public static int tv_name = 2131363080;

        public static int tv_name_label = 2131363081;

        public static int tv_nickname = 2131363082;

        public static int tv_nickname_label = 2131363083;

        public static int tv_nickname_title = 2131363084;

        public static int tv_online_time = 2131363085;

        public static int tv_online_time_end = 2131363086;

        public static int tv_online_time_start = 2131363087;

        public static int tv_other_msg_content = 2131363088;

        public static int tv_paragraph_info = 2131363089;

        public static int tv_phone_number = 2131363090;

        public static int tv_play_voice = 2131363091;

        public static int tv_power = 2131363092;

        public static int tv_price = 2131363093;

        public static int tv_programme_gift_chooice = 2131363094;

        public static int tv_programme_gift_label = 2131363095;

        public static int tv_programme_name = 2131363096;

        public static int tv_rank = 2131363098;

        public static int tv_re_record = 2131363099;

        public static int tv_record_time = 2131363100;

        public static int tv_register_btn = 2131363101;

        public static int tv_register_title = 2131363102;

        public static int tv_reject = 2131363103;

        public static int tv_remove = 2131363104;

        public static int tv_reply = 2131363105;

        public static int tv_report = 2131363106;

        public static int tv_sameday_score = 2131363107;

        public static int tv_samemonth_score = 2131363108;

        public static int tv_save = 2131363109;

        public static int tv_save_btn = 2131363110;

        public static int tv_save_record = 2131363111;

        public static int tv_sayhello = 2131363112;

        public static int tv_search = 2131363113;

        public static int tv_send = 2131363114;

        public static int tv_sex = 2131363115;

        public static int tv_sex_age = 2131363116;

        public static int tv_sex_label = 2131363117;

        public static int tv_short = 2131363118;

        public static int tv_show_name = 2131363119;

        public static int tv_show_zs = 2131363120;

        public static int tv_sign = 2131363121;

        public static int tv_start_record_voice = 2131363123;

        public static int tv_status = 2131363124;

        public static int tv_stop_record_voice = 2131363125;

        public static int tv_submit = 2131363126;

        public static int tv_subtitle = 2131363127;

        public static int tv_support_count = 2131363128;

        public static int tv_sure = 2131363129;

        public static int tv_tab_name = 2131363131;

        public static int tv_takephoto = 2131363132;

        public static int tv_task_core_canuse = 2131363133;

        public static int tv_text = 2131363134;

        public static int tv_text_sign_hint = 2131363135;

        public static int tv_text_sign_label = 2131363136;

        public static int tv_thanks = 2131363137;

        public static int tv_time = 2131363138;

        public static int tv_time_divider = 2131363139;

        public static int tv_tip = 2131363140;

        public static int tv_title = 2131363141;

        public static int tv_title_other = 2131363142;

        public static int tv_toast = 2131363143;

        public static int tv_toast_message = 2131363144;

        public static int tv_user_info = 2131363146;

        public static int tv_user_label = 2131363147;

        public static int tv_user_name = 2131363148;

        public static int tv_userinfo = 2131363150;

        public static int tv_userinfo_title = 2131363151;

        public static int tv_video_title = 2131363153;

        public static int tv_voice = 2131363154;

        public static int tv_voice_msg = 2131363155;

        public static int tv_voice_sign_hint = 2131363156;

        public static int tv_voice_sign_label = 2131363157;

        public static int tv_warn = 2131363158;

        public static int tv_warn_detail = 2131363159;

        public static int tv_woman = 2131363160;

        public static int tv_zfbpay_label = 2131363161;

        public static int tv_zuanshi_balance = 2131363162;

        public static int unity_container = 2131363166;

        public static int videoThumb = 2131363171;

        public static int video_player = 2131363174;

        public static int viewPager = 2131363175;

        /**
         * A view id (2131363179) that shares its name with layout.view_title (2131558707). One
         * names a view inside a screen, the other a whole layout.
         */
        public static int view_title = 2131363179;

        /**
         * voiceView (2131363186) and voice_view (2131363187) are distinct ids one apart. A view
         * tagged with one is not found through the other.
         */
        public static int voiceView = 2131363186;

        public static int voice_view = 2131363187;

        /**
         * The last and largest view id, 2131363190.
         */
        public static int webView = 2131363190;
    }

    /**
     * Layout ids, one per screen, dialog, list item or popup. The view_chat_ entries come in
     * left/right pairs for each message kind, and in every pair the left id is one below the
     * right. Several names also exist in other groups with different values, such as view_title
     * and activity_certification.
     */
    public static final class layout {
        private layout() {}

        public static int activity_account_delete = 2131558428;

        public static int activity_active_manager = 2131558429;

        public static int activity_beautyfilter_setting = 2131558430;

        public static int activity_bind_mobile = 2131558431;

        public static int activity_blacklist = 2131558432;

        public static int activity_call_listener_example = 2131558433;

        public static int activity_certification = 2131558434;

        /**
         * activity_chat_new (2131558435) is its own layout. The naming does not link it to any
         * other chat layout id.
         */
        public static int activity_chat_new = 2131558435;

        public static int activity_crash_show = 2131558436;

        public static int activity_editor_info = 2131558437;

        public static int activity_login = 2131558438;

        public static int activity_login_code = 2131558439;

        public static int activity_register_userinfo = 2131558441;

        public static int activity_report = 2131558442;

        public static int activity_score_task = 2131558443;

        public static int activity_setting = 2131558444;

        public static int activity_splash = 2131558445;

        public static int activity_teenager_mode = 2131558446;

        /**
         * activity_userinfo and activity_userinfo_new are consecutive but separate layouts
         * (2131558448, 2131558449). Switching a screen between them means changing which name it
         * references.
         */
        public static int activity_userinfo = 2131558448;

        public static int activity_userinfo_new = 2131558449;

        public static int activity_video = 2131558450;

        public static int activity_voice_signature = 2131558451;

        public static int activity_webview = 2131558452;

        /**
         * The twelve dialog_ layouts are consecutive, 2131558481 to 2131558492, with dialog_layout
         * itself (2131558486) among them.
         */
        public static int dialog_center_layout = 2131558481;

        public static int dialog_diamond_recharge = 2131558482;

        public static int dialog_download_progress = 2131558483;

        public static int dialog_gift_list = 2131558484;

        public static int dialog_gift_select = 2131558485;

        public static int dialog_layout = 2131558486;

        public static int dialog_loading = 2131558487;

        public static int dialog_password_input = 2131558488;

        public static int dialog_teenager_layout = 2131558489;

        public static int dialog_upload_progress = 2131558490;

        public static int dialog_version = 2131558491;

        public static int dialog_version_update_fail = 2131558492;

        /**
         * The seven fragment_ layouts run 2131558503 to 2131558509. Four end in _tab (alliance,
         * homepage, message, mine), matching the string tab_ names; those string names are text
         * ids, not layouts.
         */
        public static int fragment_alliance_tab = 2131558503;

        public static int fragment_gift_send_guide_dialog = 2131558504;

        public static int fragment_gift_super_detail_dialog = 2131558505;

        public static int fragment_gift_wall_dialog = 2131558506;

        public static int fragment_homepage_tab = 2131558507;

        public static int fragment_message_tab = 2131558508;

        public static int fragment_mine_tab = 2131558509;

        /**
         * gift_item (2131558510), item_gift (2131558517) and item_gift_layout (2131558518) are
         * three different layouts despite the shared words.
         */
        public static int gift_item = 2131558510;

        public static int global_message_notify_layout = 2131558511;

        public static int item_blacklist = 2131558515;

        public static int item_cyclewheel = 2131558516;

        public static int item_gift = 2131558517;

        public static int item_gift_layout = 2131558518;

        public static int item_gift_selected = 2131558519;

        public static int item_gift_send_guide = 2131558520;

        public static int item_gift_super = 2131558521;

        public static int item_gift_supporter = 2131558522;

        public static int item_gift_supporter_empty = 2131558523;

        public static int item_pay = 2131558524;

        public static int item_power = 2131558526;

        public static int item_privacy = 2131558527;

        public static int item_recharge_product = 2131558528;

        public static int item_report_reason = 2131558529;

        public static int layout_game_data_recycler = 2131558530;

        public static int layout_nine_avatar = 2131558531;

        public static int layout_tips_pop = 2131558532;

        public static int layout_toast = 2131558533;

        public static int main = 2131558539;

        public static int popup_menu = 2131558626;

        /**
         * The six popupwindow_ layouts are consecutive, 2131558627 to 2131558632. popup_menu
         * (2131558626) precedes them but uses a different prefix.
         */
        public static int popupwindow_city = 2131558627;

        public static int popupwindow_date = 2131558628;

        public static int popupwindow_height = 2131558629;

        public static int popupwindow_more = 2131558630;

        public static int popupwindow_push_user = 2131558631;

        public static int popupwindow_sessionlist = 2131558632;

        /**
         * video_container_item and video_item are 2131558662 and 2131558663.
         * video_thumb_container_item jumps to 2131558670 and view_video_item is 2131558711; all
         * four are separate layouts.
         */
        public static int video_container_item = 2131558662;

        public static int video_item = 2131558663;

        public static int video_thumb_container_item = 2131558670;

        public static int view_active_chat = 2131558672;

        public static int view_charge_popupwindow = 2131558673;

        /**
         * Chat message layouts come in left/right pairs with left one below right: call at
         * 2131558674 and 2131558675, custom_gift at 2131558676 and 2131558677, and the same up to
         * voice at 2131558694 and 2131558695.
         */
        public static int view_chat_call_left = 2131558674;

        public static int view_chat_call_right = 2131558675;

        public static int view_chat_custom_gift_left = 2131558676;

        public static int view_chat_custom_gift_right = 2131558677;

        public static int view_chat_custom_union_left = 2131558678;

        public static int view_chat_custom_union_right = 2131558679;

        public static int view_chat_emoji_left = 2131558680;

        public static int view_chat_emoji_right = 2131558681;

        public static int view_chat_face_left = 2131558682;

        public static int view_chat_face_right = 2131558683;

        public static int view_chat_gift_left = 2131558684;

        public static int view_chat_gift_right = 2131558685;

        public static int view_chat_image_left = 2131558686;

        public static int view_chat_image_right = 2131558687;

        /**
         * view_chat_list_item and view_chat_time_divider (2131558688, 2131558689) sit between the
         * image and txt pairs. They have no left/right partner, so code that pairs ids by offset
         * would break here.
         */
        public static int view_chat_list_item = 2131558688;

        public static int view_chat_time_divider = 2131558689;

        /**
         * The drawable group has members with the same names (view_chat_txt_left is 2131231810
         * there). AppResources.layout.view_chat_txt_left and
         * AppResources.drawable.view_chat_txt_left are not interchangeable.
         */
        public static int view_chat_txt_left = 2131558690;

        public static int view_chat_txt_right = 2131558691;

        public static int view_chat_video_left = 2131558692;

        public static int view_chat_video_right = 2131558693;

        public static int view_chat_voice_left = 2131558694;

        public static int view_chat_voice_right = 2131558695;

        public static int view_editor_info_popupwindow = 2131558696;

        public static int view_editor_title = 2131558697;

        public static int view_face = 2131558698;

        public static int view_follow_list_item = 2131558699;

        public static int view_homepage_item = 2131558700;

        public static int view_performance_list_item = 2131558701;

        public static int view_picture_popupwindow = 2131558702;

        public static int view_record_audio = 2131558703;

        public static int view_setting_editor_info_item = 2131558704;

        public static int view_setting_item = 2131558705;

        public static int view_tab = 2131558706;

        public static int view_title = 2131558707;

        public static int view_title_userinfo = 2131558708;

        /**
         * view_toast (2131558709) and layout_toast (2131558533) are two separate toast layouts.
         */
        public static int view_toast = 2131558709;

        public static int view_user_label = 2131558710;

        public static int view_video_item = 2131558711;

        /**
         * The last and largest layout id, 2131558712.
         */
        public static int view_voice = 2131558712;
    }

    /**
     * Four launcher and logo image ids, consecutive from 2131689472 to 2131689475 in name order.
     */
    public static final class mipmap {
        private mipmap() {}

        /**
         * ic_launcher and ic_launcher_round are consecutive (2131689472, 2131689473).
         * icon_launcher (2131689474) is a third, differently named id in the same group.
         */
        public static int ic_launcher = 2131689472;

        public static int ic_launcher_round = 2131689473;

        public static int icon_launcher = 2131689474;

        public static int icon_login_page_top_logo = 2131689475;
    }

    /**
     * Text ids. Related messages share a prefix and usually one consecutive run, such as
     * call_status_, delete_account_, gift_wall_, teenager_, toast_ and version_update_. The
     * settings strings form three parallel blocks, pref_key_, pref_summary_ and pref_title_. Ids
     * rise in declaration order from 2131886401 to 2131887255.
     */
    public static final class string {
        private string() {}

        /**
         * Shares its name with layout.activity_certification (2131558434) but is a text id
         * (2131886401). Passing one where the other is expected selects an unrelated item.
         */
        public static int activity_certification = 2131886401;

        public static int activity_manager = 2131886402;

        public static int add_programme_btn = 2131886403;

        public static int add_voice_sign_hint = 2131886404;

        public static int address = 2131886405;

        public static int age_height_format = 2131886406;

        public static int age_unit = 2131886407;

        public static int agree = 2131886408;

        public static int agreement_privacy_policy = 2131886409;

        public static int album_selection = 2131886410;

        public static int already_add = 2131886411;

        public static int already_end_record = 2131886412;

        public static int app_name = 2131886414;

        public static int appname_version_now = 2131886416;

        public static int authority_tips = 2131886417;

        public static int auto_check_agreement = 2131886419;

        public static int avatar_certification = 2131886420;

        public static int avatar_un_certification = 2131886421;

        public static int back = 2131886422;

        public static int balance = 2131886423;

        public static int bind_mobile = 2131886424;

        public static int bind_mobile_tips = 2131886425;

        public static int birthday = 2131886426;

        public static int birthday_hint = 2131886427;

        public static int born_day = 2131886428;

        /**
         * call (2131886439), call_video (2131886454) and call_voice (2131886455) are separate
         * texts. The call_status_ run sits between them.
         */
        public static int call = 2131886439;

        /**
         * call_status_call_duration is 2131886447. The remaining call_status_ names come in pairs
         * where the _by_other form is one above its base: cancel at 2131886448 and 2131886449,
         * no_response at 2131886450 and 2131886451, reject at 2131886452 and 2131886453.
         */
        public static int call_status_call_duration = 2131886447;

        public static int call_status_cancel = 2131886448;

        public static int call_status_cancel_by_other = 2131886449;

        public static int call_status_no_response = 2131886450;

        public static int call_status_no_response_by_other = 2131886451;

        public static int call_status_reject = 2131886452;

        public static int call_status_reject_by_other = 2131886453;

        public static int call_video = 2131886454;

        public static int call_voice = 2131886455;

        /**
         * cancel, cancel_account and cancel_account_message are consecutive (2131886456 to
         * 2131886458). The shared word does not make cancel a prefix of a group; each is picked by
         * full name.
         */
        public static int cancel = 2131886456;

        public static int cancel_account = 2131886457;

        public static int cancel_account_message = 2131886458;

        public static int cannot_use = 2131886459;

        public static int cash_available_score = 2131886460;

        public static int cash_available_score_to_money = 2131886461;

        /**
         * The five certification_ texts are consecutive (2131886507 to 2131886511), separate from
         * activity_certification at 2131886401.
         */
        public static int certification_fail = 2131886507;

        public static int certification_identity_already = 2131886508;

        public static int certification_message = 2131886509;

        public static int certification_success = 2131886510;

        public static int certification_title = 2131886511;

        public static int change_paragraph = 2131886512;

        public static int charge = 2131886516;

        public static int charge_agreement_privacy_policy = 2131886517;

        public static int charge_balance = 2131886518;

        public static int charge_diamond_amount_unit = 2131886519;

        public static int charge_diamond_price_unit = 2131886520;

        public static int charge_history = 2131886521;

        public static int charge_now = 2131886522;

        public static int charge_privacy = 2131886523;

        public static int check_agreement = 2131886524;

        public static int choice_height = 2131886525;

        public static int choice_job = 2131886526;

        public static int choice_please = 2131886527;

        public static int choice_weight = 2131886528;

        public static int click_start_record = 2131886530;

        public static int close_youth_mode = 2131886533;

        public static int code = 2131886534;

        public static int core_task = 2131886564;

        public static int current_balance = 2131886565;

        public static int current_version = 2131886566;

        /**
         * day_score (2131886574) and month_score (2131886868) are far apart, and
         * id.tv_sameday_score and id.tv_samemonth_score are view ids, not texts.
         */
        public static int day_score = 2131886574;

        public static int dazi = 2131886575;

        public static int deduct_points_history = 2131886576;

        public static int default_id = 2131886578;

        /**
         * The seven delete_account_ texts are consecutive, 2131886581 to 2131886587. delete_chat
         * (2131886588) follows but belongs to another feature by name.
         */
        public static int delete_account_btn = 2131886581;

        public static int delete_account_btn_desc = 2131886582;

        public static int delete_account_hello = 2131886583;

        public static int delete_account_thanks = 2131886584;

        public static int delete_account_title = 2131886585;

        public static int delete_account_warn = 2131886586;

        public static int delete_account_warn_detail = 2131886587;

        public static int delete_chat = 2131886588;

        public static int destroy_fail = 2131886589;

        public static int destroy_success = 2131886590;

        public static int disagree = 2131886591;

        public static int dz_features = 2131886593;

        public static int edit_info = 2131886594;

        public static int editor_please = 2131886595;

        public static int emoji = 2131886596;

        public static int energy_happy = 2131886597;

        public static int energy_tired = 2131886598;

        public static int enter_speak = 2131886599;

        /**
         * error_code_cancel, error_code_deny, error_code_success, error_code_unknown and
         * error_code_unsupported are 2131886601 to 2131886605. The wechat_pay_ texts use similar
         * words at 2131887243 to 2131887246 but are separate ids.
         */
        public static int error_code_cancel = 2131886601;

        public static int error_code_deny = 2131886602;

        public static int error_code_success = 2131886603;

        public static int error_code_unknown = 2131886604;

        public static int error_code_unsupported = 2131886605;

        public static int fans = 2131886679;

        public static int file_upload_prepare = 2131886687;

        public static int file_upload_title = 2131886688;

        public static int follow = 2131886689;

        public static int follow_faIl = 2131886690;

        public static int follow_succ = 2131886691;

        public static int follow_user = 2131886692;

        public static int followed = 2131886693;

        public static int forget_password = 2131886694;

        public static int game_view_content_description = 2131886695;

        public static int gender_certification = 2131886696;

        public static int gender_un_certification = 2131886697;

        public static int get_code = 2131886698;

        public static int get_userinfo_fail = 2131886699;

        /**
         * gif_name (2131886700) and gift (2131886701) are adjacent, spelled as they stand, and are
         * two separate texts.
         */
        public static int gif_name = 2131886700;

        public static int gift = 2131886701;

        public static int gift_guide_send_tips = 2131886702;

        public static int gift_label = 2131886703;

        public static int gift_number = 2131886704;

        public static int gift_price = 2131886705;

        public static int gift_send_guide_balance = 2131886706;

        public static int gift_send_guide_send = 2131886707;

        public static int gift_send_guide_title = 2131886708;

        /**
         * The fourteen gift_wall_ texts are consecutive, 2131886709 to 2131886722.
         */
        public static int gift_wall_be_first_one = 2131886709;

        public static int gift_wall_light_continuous_delivery_count = 2131886710;

        public static int gift_wall_light_count = 2131886711;

        public static int gift_wall_light_count_already = 2131886712;

        public static int gift_wall_light_remaining_count = 2131886713;

        public static int gift_wall_lighted = 2131886714;

        public static int gift_wall_nobody_send = 2131886715;

        public static int gift_wall_one_click_lighting = 2131886716;

        public static int gift_wall_one_click_lighting_message = 2131886717;

        public static int gift_wall_one_click_lighting_title = 2131886718;

        public static int gift_wall_send = 2131886719;

        public static int gift_wall_send_right_now = 2131886720;

        public static int gift_wall_type_featured = 2131886721;

        public static int gift_wall_type_super = 2131886722;

        /**
         * height and height_unit are 2131886723 and 2131886724. weight, weight_unit and
         * weight_unit_kg are 2131887248 to 2131887250, so unit texts sit next to their own
         * measure, not next to each other.
         */
        public static int height = 2131886723;

        public static int height_unit = 2131886724;

        public static int hint_birthday = 2131886726;

        public static int hint_change_avatar = 2131886727;

        public static int hint_nickname = 2131886728;

        public static int hint_permission_camera = 2131886729;

        public static int id_copy_succ = 2131886732;

        public static int id_image = 2131886733;

        public static int id_input_error = 2131886734;

        public static int id_input_hint = 2131886735;

        public static int id_label = 2131886736;

        /**
         * The five im_ texts are consecutive, 2131886738 to 2131886742.
         */
        public static int im_delete_msg_confirm = 2131886738;

        public static int im_delete_msg_title = 2131886739;

        public static int im_relation_blocked = 2131886740;

        public static int im_relation_blocking = 2131886741;

        public static int im_relation_normal = 2131886742;

        public static int image = 2131886743;

        /**
         * The six input_ texts are consecutive, 2131886746 to 2131886751. input_please and
         * editor_please (2131886595) are separate prompts.
         */
        public static int input_code = 2131886746;

        public static int input_gift_number = 2131886747;

        public static int input_msg = 2131886748;

        public static int input_phone = 2131886749;

        public static int input_please = 2131886750;

        public static int input_select_user_id = 2131886751;

        public static int job = 2131886753;

        public static int label = 2131886755;

        public static int login_btn = 2131886757;

        public static int login_with_code = 2131886758;

        public static int logout = 2131886759;

        public static int logout_message = 2131886760;

        /**
         * man (2131886833) and woman (2131887252) are far apart, and neither equals the drawable
         * of the same name (drawable.man is 2131231463).
         */
        public static int man = 2131886833;

        public static int meiyan_setting = 2131886863;

        public static int mobile_certification = 2131886864;

        public static int mobile_un_certification = 2131886865;

        public static int mode_hint = 2131886866;

        public static int money_name = 2131886867;

        public static int month_score = 2131886868;

        public static int my_zs = 2131886965;

        public static int name_input_hint = 2131886966;

        public static int name_label = 2131886967;

        public static int new_msg = 2131886969;

        public static int nickname = 2131886970;

        public static int nickname_hint = 2131886971;

        public static int nickname_label = 2131886972;

        public static int no_new_version_toast = 2131886974;

        /**
         * online_end comes before online_start (2131886980, 2131886981), and online_time_end
         * before online_time_start (2131886982, 2131886983), because of name order. The start and
         * end texts have to be chosen by name.
         */
        public static int online = 2131886979;

        public static int online_end = 2131886980;

        public static int online_start = 2131886981;

        public static int online_time_end = 2131886982;

        public static int online_time_start = 2131886983;

        public static int online_time_title = 2131886984;

        public static int open_youth_mode = 2131886986;

        public static int overlay_tips = 2131886987;

        public static int partner_task = 2131886988;

        public static int pattern_constraint = 2131886994;

        public static int phone = 2131886995;

        public static int phone_error = 2131886996;

        public static int phonenumber_onekey_login = 2131886997;

        public static int platform_specifications = 2131886998;

        public static int play = 2131886999;

        /**
         * The fourteen pref_key_ texts run 2131887000 to 2131887013. Each shares a suffix with a
         * pref_summary_ or pref_title_ text, such as using_media_codec, so the texts for one
         * setting are found by swapping the prefix, not by offset.
         */
        public static int pref_key_enable_background_play = 2131887000;

        public static int pref_key_enable_detached_surface_texture = 2131887001;

        public static int pref_key_enable_no_view = 2131887002;

        public static int pref_key_enable_surface_view = 2131887003;

        public static int pref_key_enable_texture_view = 2131887004;

        public static int pref_key_last_directory = 2131887005;

        public static int pref_key_media_codec_handle_resolution_change = 2131887006;

        public static int pref_key_pixel_format = 2131887007;

        public static int pref_key_player = 2131887008;

        public static int pref_key_using_android_player = 2131887009;

        public static int pref_key_using_media_codec = 2131887010;

        public static int pref_key_using_media_codec_auto_rotate = 2131887011;

        public static int pref_key_using_mediadatasource = 2131887012;

        public static int pref_key_using_opensl_es = 2131887013;

        /**
         * The eleven pref_summary_ texts run 2131887014 to 2131887024, a block apart from their
         * keys. pref_key_using_media_codec is 2131887010, while pref_summary_using_media_codec is
         * 2131887021.
         */
        public static int pref_summary_enable_background_play = 2131887014;

        public static int pref_summary_enable_detached_surface_texture = 2131887015;

        public static int pref_summary_enable_no_view = 2131887016;

        public static int pref_summary_enable_surface_view = 2131887017;

        public static int pref_summary_enable_texture_view = 2131887018;

        public static int pref_summary_media_codec_handle_resolution_change = 2131887019;

        public static int pref_summary_using_android_player = 2131887020;

        public static int pref_summary_using_media_codec = 2131887021;

        public static int pref_summary_using_media_codec_auto_rotate = 2131887022;

        public static int pref_summary_using_mediadatasource = 2131887023;

        public static int pref_summary_using_opensl_es = 2131887024;

        /**
         * The pref_title_ texts run 2131887025 to 2131887042. The offset from a key to its title
         * is not constant, for example 2131887010 to 2131887039 for using_media_codec, so titles
         * are looked up by name.
         */
        public static int pref_title_enable_background_play = 2131887025;

        public static int pref_title_enable_detached_surface_texture = 2131887026;

        public static int pref_title_enable_no_view = 2131887027;

        public static int pref_title_enable_surface_view = 2131887028;

        public static int pref_title_enable_texture_view = 2131887029;

        public static int pref_title_general = 2131887030;

        public static int pref_title_ijkplayer_audio = 2131887031;

        public static int pref_title_ijkplayer_video = 2131887032;

        public static int pref_title_media_codec_handle_resolution_change = 2131887033;

        public static int pref_title_misc = 2131887034;

        public static int pref_title_pixel_format = 2131887035;

        public static int pref_title_player = 2131887036;

        public static int pref_title_render_view = 2131887037;

        public static int pref_title_using_android_player = 2131887038;

        public static int pref_title_using_media_codec = 2131887039;

        public static int pref_title_using_media_codec_auto_rotate = 2131887040;

        public static int pref_title_using_mediadatasource = 2131887041;

        public static int pref_title_using_opensl_es = 2131887042;

        public static int privacy_policy = 2131887043;

        public static int programme_name = 2131887044;

        /**
         * push_off and push_on are consecutive (2131887045, 2131887046). id.switchPush and
         * id.tvPush are the view ids, a different group.
         */
        public static int push_off = 2131887045;

        public static int push_on = 2131887046;

        public static int re_record = 2131887049;

        public static int read_paragraph = 2131887050;

        public static int real_name_certification = 2131887051;

        public static int real_name_un_certification = 2131887052;

        public static int recommend_desc = 2131887053;

        public static int recommend_partner = 2131887054;

        public static int record_time = 2131887055;

        public static int record_voice = 2131887056;

        public static int register_fail = 2131887057;

        public static int register_now = 2131887058;

        public static int register_page_title = 2131887059;

        public static int reject = 2131887060;

        public static int reply = 2131887061;

        public static int report_setting = 2131887062;

        public static int request_exception = 2131887063;

        public static int save = 2131887064;

        public static int save_fail = 2131887065;

        public static int save_succ = 2131887066;

        /**
         * say_hello (2131887067) and say_hi (2131887068) are two distinct texts, and toast_greet
         * is a third. The caller picks by exact name.
         */
        public static int say_hello = 2131887067;

        public static int say_hi = 2131887068;

        public static int search = 2131887069;

        public static int secretary = 2131887074;

        public static int send = 2131887076;

        public static int service_setting = 2131887077;

        public static int setting = 2131887078;

        public static int sex = 2131887079;

        public static int sex_label = 2131887080;

        /**
         * Shares its name with id.slogan (2131362817) but is a text id (2131887083). id.tvSlogan
         * is yet another view id.
         */
        public static int slogan = 2131887083;

        public static int sound = 2131887084;

        public static int sure = 2131887103;

        /**
         * tab_alliance, tab_homepage, tab_message and tab_mine are consecutive (2131887106 to
         * 2131887109) and use the same words as the four fragment_*_tab layouts, which are layout
         * ids.
         */
        public static int tab_alliance = 2131887106;

        public static int tab_homepage = 2131887107;

        public static int tab_message = 2131887108;

        public static int tab_mine = 2131887109;

        public static int take_photo = 2131887110;

        public static int task_progress = 2131887111;

        /**
         * The eight teenager_ texts are consecutive, 2131887112 to 2131887119. youth_mode,
         * open_youth_mode and close_youth_mode lie elsewhere in the group.
         */
        public static int teenager_input_password_again = 2131887112;

        public static int teenager_mode_content = 2131887113;

        public static int teenager_mode_title = 2131887114;

        public static int teenager_model = 2131887115;

        public static int teenager_password_off_title = 2131887116;

        public static int teenager_set_password_on_title = 2131887117;

        public static int teenager_set_password_title = 2131887118;

        public static int teenager_tips_know = 2131887119;

        public static int text_sign = 2131887121;

        public static int third_sdk_list = 2131887122;

        public static int tip_title = 2131887123;

        /**
         * The fifteen toast_ texts are consecutive, 2131887127 to 2131887141, each one message.
         */
        public static int toast_bind_mobile_fail = 2131887127;

        public static int toast_bind_mobile_success = 2131887128;

        public static int toast_charge_fail = 2131887129;

        public static int toast_charge_privacy_message = 2131887130;

        public static int toast_charge_select_product_message = 2131887131;

        public static int toast_charge_success = 2131887132;

        public static int toast_enter_four_length_password = 2131887133;

        public static int toast_get_code_fail = 2131887134;

        public static int toast_get_code_success = 2131887135;

        public static int toast_greet = 2131887136;

        public static int toast_login_im_message = 2131887137;

        public static int toast_password_twice_not_match = 2131887138;

        public static int toast_say_hello_finished_message = 2131887139;

        public static int toast_start_record = 2131887140;

        public static int toast_stop_record = 2131887141;

        public static int union = 2131887210;

        public static int unit_ge = 2131887211;

        public static int unknown = 2131887212;

        public static int unknown_msg = 2131887213;

        public static int update = 2131887214;

        public static int use_method = 2131887215;

        public static int user_agreement = 2131887216;

        public static int user_info = 2131887217;

        public static int userinfo_privacy_list = 2131887218;

        public static int version_game = 2131887219;

        /**
         * The sixteen version_update names are consecutive, 2131887220 to 2131887235. They start
         * with the plain version_update and continue with the error, dialog and action texts in
         * name order.
         */
        public static int version_update = 2131887220;

        public static int version_update_apk_install_error = 2131887221;

        public static int version_update_apk_install_no_handler_error = 2131887222;

        public static int version_update_apk_not_complete_error = 2131887223;

        public static int version_update_apk_not_exist_error = 2131887224;

        public static int version_update_confirm = 2131887225;

        public static int version_update_dialog_download_title = 2131887226;

        public static int version_update_dialog_title = 2131887227;

        public static int version_update_dialog_update_fail_title = 2131887228;

        public static int version_update_download_cancel = 2131887229;

        public static int version_update_empty_body_error = 2131887230;

        public static int version_update_fail = 2131887231;

        public static int version_update_file_verify_error = 2131887232;

        public static int version_update_prepare = 2131887233;

        public static int version_update_retry = 2131887234;

        public static int version_update_server_error = 2131887235;

        public static int video = 2131887236;

        public static int video_sign = 2131887237;

        public static int voice_sign = 2131887238;

        public static int voice_signature = 2131887239;

        /**
         * The eight wechat_ texts run 2131887240 to 2131887247. The four wechat_pay_ outcome texts
         * (2131887243 to 2131887246) parallel the error_code_ ones.
         */
        public static int wechat_login = 2131887240;

        public static int wechat_login_success = 2131887241;

        public static int wechat_pay = 2131887242;

        public static int wechat_pay_cancel = 2131887243;

        public static int wechat_pay_deny = 2131887244;

        public static int wechat_pay_error_unknown = 2131887245;

        public static int wechat_pay_success = 2131887246;

        public static int wechat_share_success = 2131887247;

        public static int weight = 2131887248;

        public static int weight_unit = 2131887249;

        public static int weight_unit_kg = 2131887250;

        public static int withdrawal = 2131887251;

        public static int woman = 2131887252;

        public static int youth_mode = 2131887253;

        /**
         * zfb_pay (2131887254) and zuanshi_charge (2131887255) close the group; the last is the
         * largest text id.
         */
        public static int zfb_pay = 2131887254;

        public static int zuanshi_charge = 2131887255;
    }

    /**
     * Style ids in name order, with all uppercase names first. TopInAndOutStyle is 2131952446, and
     * the lowercase anim_pop_charge follows at 2131952835.
     */
    public static final class style {
        private style() {}

        /**
         * AppTheme_Launcher (2131951627) and Theme_JoyfulPartner (2131952248) are two separate
         * theme ids. Nothing here says which one a screen applies.
         */
        public static int AppTheme_Launcher = 2131951627;

        public static int BottomDialog = 2131951905;

        public static int CircleStyle = 2131951912;

        public static int CustomDialogWhiteBg = 2131951916;

        public static int Dialog = 2131951917;

        public static int LoginPageCheckboxTheme = 2131951953;

        /**
         * A style id (2131951988) whose name mentions animation. It is not a member of the anim
         * group, whose popupwindow_in and popupwindow_out are separate ids.
         */
        public static int PopupWindowAnimation = 2131951988;

        public static int ReportDivider = 2131951989;

        public static int ReportRadioButton = 2131951990;

        /**
         * RoundedStyle (2131951991), Rounded_3_Style (2131951992) and CircleStyle (2131951912) are
         * distinct styles. The 3 in the name is part of the name only.
         */
        public static int RoundedStyle = 2131951991;

        public static int Rounded_3_Style = 2131951992;

        public static int Theme_JoyfulPartner = 2131952248;

        /**
         * 2131952446. Its name echoes anim.in_top and anim.out_top, but it is a style id, not an
         * animation id.
         */
        public static int TopInAndOutStyle = 2131952446;

        /**
         * A lowercase style name, so it sorts after every uppercase one. Its id, 2131952835, is
         * larger than TopInAndOutStyle's.
         */
        public static int anim_pop_charge = 2131952835;

        public static int home_page_tab_style = 2131952841;

        public static int item_style = 2131952842;
    }

    /**
     * Groups attribute ids for one custom view. RoundImageView lists the attr values, and the
     * RoundImageView_ fields give the position of each value in that list. For example,
     * RoundImageView[RoundImageView_radius] is RoundImageView[2], which is 2130969630, the same as
     * attr.radius.
     */
    public static final class styleable {
        private styleable() {}

        /**
         * The five entries are written as literals equal to attr.left_bottom_radius,
         * left_top_radius, radius, right_bottom_radius and right_top_radius, in ascending order.
         * The index fields below are correct only while this order and the length of 5 stay as
         * they are.
         */
        public static int[] RoundImageView = {
            2130969382, 2130969384, 2130969630, 2130969650, 2130969652
        };

        /**
         * Position 0 of RoundImageView, holding 2130969382, the value of attr.left_bottom_radius.
         */
        public static int RoundImageView_left_bottom_radius = 0;

        /**
         * Position 1, holding 2130969384, equal to attr.left_top_radius.
         */
        public static int RoundImageView_left_top_radius = 1;

        /**
         * Position 2, holding 2130969630, equal to attr.radius.
         */
        public static int RoundImageView_radius = 2;

        /**
         * Position 3, holding 2130969650, equal to attr.right_bottom_radius.
         */
        public static int RoundImageView_right_bottom_radius = 3;

        /**
         * Position 4, the last valid index for the five-element array, holding 2130969652, equal
         * to attr.right_top_radius.
         */
        public static int RoundImageView_right_top_radius = 4;
    }

    /**
     * Four xml item ids, consecutive from 2132082688 to 2132082691 in name order.
     */
    public static final class xml {
        private xml() {}

        /**
         * backup_rules (2132082688) and data_extraction_rules (2132082689) are separate entries,
         * each referenced by its own name.
         */
        public static int backup_rules = 2132082688;

        public static int data_extraction_rules = 2132082689;

        public static int file_paths = 2132082690;

        /**
         * The last and largest value in the whole class, 2132082691.
         */
        public static int network_security_config = 2132082691;
    }
}
