package com.pelvelix.gamesdk;

public final class R {
  private R() {}

  public static final class anim {
    public static int boxart_fadein = 2130771980;

    public static int boxart_fadeout = 2130771981;

    public static int search_focus_rotate = 2130772012;

    private anim() {}
  }

  public static final class array {
    public static int fpsArr = 2130903043;

    public static int resolutions = 2130903044;

    public static int video_format = 2130903045;

    private array() {}
  }

  public static final class attr {
    public static int download_bg_line_color = 2130968994;

    public static int download_bg_line_width = 2130968995;

    public static int download_line_color = 2130968996;

    public static int download_line_width = 2130968997;

    public static int download_text_color = 2130968998;

    public static int download_text_size = 2130968999;

    public static int play_bg_line_color = 2130969532;

    public static int play_bg_line_width = 2130969533;

    public static int play_line_color = 2130969534;

    public static int play_line_width = 2130969535;

    private attr() {}
  }

  public static final class color {
    public static int black = 2131099681;

    public static int bottom_container_bg = 2131099682;

    public static int color_E5FFFFFF = 2131099717;

    public static int color_FF111111 = 2131099718;

    public static int color_FFF0E6D2 = 2131099719;

    public static int color_FFFFD711 = 2131099720;

    public static int ic_launcher_background = 2131099788;

    public static int style_color = 2131100347;

    public static int white = 2131100358;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin = 2131165265;

    public static int activity_vertical_margin = 2131165266;

    public static int brightness_icon = 2131165268;

    public static int card_common_margin_left = 2131165269;

    public static int dp_0 = 2131165368;

    public static int dp_0_1 = 2131165369;

    public static int dp_0_5 = 2131165370;

    public static int dp_1 = 2131165371;

    public static int dp_10 = 2131165372;

    public static int dp_100 = 2131165373;

    public static int dp_101 = 2131165374;

    public static int dp_102 = 2131165375;

    public static int dp_103 = 2131165376;

    public static int dp_104 = 2131165377;

    public static int dp_104_5 = 2131165378;

    public static int dp_105 = 2131165379;

    public static int dp_106 = 2131165380;

    public static int dp_107 = 2131165381;

    public static int dp_108 = 2131165382;

    public static int dp_109 = 2131165383;

    public static int dp_11 = 2131165384;

    public static int dp_110 = 2131165385;

    public static int dp_111 = 2131165386;

    public static int dp_112 = 2131165387;

    public static int dp_113 = 2131165388;

    public static int dp_114 = 2131165389;

    public static int dp_115 = 2131165390;

    public static int dp_116 = 2131165391;

    public static int dp_117 = 2131165392;

    public static int dp_1173 = 2131165393;

    public static int dp_118 = 2131165394;

    public static int dp_119 = 2131165395;

    public static int dp_12 = 2131165396;

    public static int dp_120 = 2131165397;

    public static int dp_121 = 2131165398;

    public static int dp_122 = 2131165399;

    public static int dp_123 = 2131165400;

    public static int dp_124 = 2131165401;

    public static int dp_125 = 2131165402;

    public static int dp_126 = 2131165403;

    public static int dp_127 = 2131165404;

    public static int dp_128 = 2131165405;

    public static int dp_129 = 2131165406;

    public static int dp_13 = 2131165407;

    public static int dp_130 = 2131165408;

    public static int dp_131 = 2131165409;

    public static int dp_132 = 2131165410;

    public static int dp_133 = 2131165411;

    public static int dp_134 = 2131165412;

    public static int dp_134_5 = 2131165413;

    public static int dp_135 = 2131165414;

    public static int dp_136 = 2131165415;

    public static int dp_137 = 2131165416;

    public static int dp_138 = 2131165417;

    public static int dp_139 = 2131165418;

    public static int dp_14 = 2131165419;

    public static int dp_140 = 2131165420;

    public static int dp_141 = 2131165421;

    public static int dp_142 = 2131165422;

    public static int dp_143 = 2131165423;

    public static int dp_144 = 2131165424;

    public static int dp_145 = 2131165425;

    public static int dp_146 = 2131165426;

    public static int dp_147 = 2131165427;

    public static int dp_148 = 2131165428;

    public static int dp_149 = 2131165429;

    public static int dp_15 = 2131165430;

    public static int dp_150 = 2131165431;

    public static int dp_151 = 2131165432;

    public static int dp_152 = 2131165433;

    public static int dp_153 = 2131165434;

    public static int dp_154 = 2131165435;

    public static int dp_155 = 2131165436;

    public static int dp_156 = 2131165437;

    public static int dp_157 = 2131165438;

    public static int dp_158 = 2131165439;

    public static int dp_159 = 2131165440;

    public static int dp_16 = 2131165441;

    public static int dp_160 = 2131165442;

    public static int dp_161 = 2131165443;

    public static int dp_162 = 2131165444;

    public static int dp_163 = 2131165445;

    public static int dp_164 = 2131165446;

    public static int dp_165 = 2131165447;

    public static int dp_166 = 2131165448;

    public static int dp_167 = 2131165449;

    public static int dp_168 = 2131165450;

    public static int dp_169 = 2131165451;

    public static int dp_17 = 2131165452;

    public static int dp_170 = 2131165453;

    public static int dp_171 = 2131165454;

    public static int dp_172 = 2131165455;

    public static int dp_173 = 2131165456;

    public static int dp_174 = 2131165457;

    public static int dp_175 = 2131165458;

    public static int dp_176 = 2131165459;

    public static int dp_177 = 2131165460;

    public static int dp_178 = 2131165461;

    public static int dp_179 = 2131165462;

    public static int dp_18 = 2131165463;

    public static int dp_180 = 2131165464;

    public static int dp_181 = 2131165465;

    public static int dp_182 = 2131165466;

    public static int dp_183 = 2131165467;

    public static int dp_184 = 2131165468;

    public static int dp_185 = 2131165469;

    public static int dp_186 = 2131165470;

    public static int dp_187 = 2131165471;

    public static int dp_188 = 2131165472;

    public static int dp_189 = 2131165473;

    public static int dp_19 = 2131165474;

    public static int dp_190 = 2131165475;

    public static int dp_191 = 2131165476;

    public static int dp_191_25 = 2131165477;

    public static int dp_192 = 2131165478;

    public static int dp_193 = 2131165479;

    public static int dp_194 = 2131165480;

    public static int dp_195 = 2131165481;

    public static int dp_196 = 2131165482;

    public static int dp_197 = 2131165483;

    public static int dp_198 = 2131165484;

    public static int dp_199 = 2131165485;

    public static int dp_1_5 = 2131165486;

    public static int dp_2 = 2131165487;

    public static int dp_20 = 2131165488;

    public static int dp_200 = 2131165489;

    public static int dp_201 = 2131165490;

    public static int dp_202 = 2131165491;

    public static int dp_203 = 2131165492;

    public static int dp_204 = 2131165493;

    public static int dp_205 = 2131165494;

    public static int dp_206 = 2131165495;

    public static int dp_207 = 2131165496;

    public static int dp_208 = 2131165497;

    public static int dp_209 = 2131165498;

    public static int dp_21 = 2131165499;

    public static int dp_210 = 2131165500;

    public static int dp_211 = 2131165501;

    public static int dp_212 = 2131165502;

    public static int dp_213 = 2131165503;

    public static int dp_214 = 2131165504;

    public static int dp_215 = 2131165505;

    public static int dp_216 = 2131165506;

    public static int dp_217 = 2131165507;

    public static int dp_218 = 2131165508;

    public static int dp_219 = 2131165509;

    public static int dp_22 = 2131165510;

    public static int dp_220 = 2131165511;

    public static int dp_221 = 2131165512;

    public static int dp_222 = 2131165513;

    public static int dp_223 = 2131165514;

    public static int dp_224 = 2131165515;

    public static int dp_225 = 2131165516;

    public static int dp_226 = 2131165517;

    public static int dp_227 = 2131165518;

    public static int dp_228 = 2131165519;

    public static int dp_229 = 2131165520;

    public static int dp_23 = 2131165521;

    public static int dp_230 = 2131165522;

    public static int dp_231 = 2131165523;

    public static int dp_232 = 2131165524;

    public static int dp_233 = 2131165525;

    public static int dp_234 = 2131165526;

    public static int dp_235 = 2131165527;

    public static int dp_236 = 2131165528;

    public static int dp_237 = 2131165529;

    public static int dp_238 = 2131165530;

    public static int dp_239 = 2131165531;

    public static int dp_24 = 2131165532;

    public static int dp_240 = 2131165533;

    public static int dp_241 = 2131165534;

    public static int dp_242 = 2131165535;

    public static int dp_243 = 2131165536;

    public static int dp_244 = 2131165537;

    public static int dp_245 = 2131165538;

    public static int dp_246 = 2131165539;

    public static int dp_247 = 2131165540;

    public static int dp_248 = 2131165541;

    public static int dp_249 = 2131165542;

    public static int dp_25 = 2131165543;

    public static int dp_250 = 2131165544;

    public static int dp_251 = 2131165545;

    public static int dp_252 = 2131165546;

    public static int dp_253 = 2131165547;

    public static int dp_254 = 2131165548;

    public static int dp_255 = 2131165549;

    public static int dp_256 = 2131165550;

    public static int dp_257 = 2131165551;

    public static int dp_258 = 2131165552;

    public static int dp_259 = 2131165553;

    public static int dp_26 = 2131165554;

    public static int dp_260 = 2131165555;

    public static int dp_261 = 2131165556;

    public static int dp_262 = 2131165557;

    public static int dp_263 = 2131165558;

    public static int dp_264 = 2131165559;

    public static int dp_265 = 2131165560;

    public static int dp_266 = 2131165561;

    public static int dp_267 = 2131165562;

    public static int dp_268 = 2131165563;

    public static int dp_269 = 2131165564;

    public static int dp_27 = 2131165565;

    public static int dp_270 = 2131165566;

    public static int dp_271 = 2131165567;

    public static int dp_272 = 2131165568;

    public static int dp_273 = 2131165569;

    public static int dp_274 = 2131165570;

    public static int dp_275 = 2131165571;

    public static int dp_276 = 2131165572;

    public static int dp_277 = 2131165573;

    public static int dp_278 = 2131165574;

    public static int dp_279 = 2131165575;

    public static int dp_28 = 2131165576;

    public static int dp_280 = 2131165577;

    public static int dp_281 = 2131165578;

    public static int dp_282 = 2131165579;

    public static int dp_283 = 2131165580;

    public static int dp_284 = 2131165581;

    public static int dp_285 = 2131165582;

    public static int dp_286 = 2131165583;

    public static int dp_287 = 2131165584;

    public static int dp_288 = 2131165585;

    public static int dp_289 = 2131165586;

    public static int dp_29 = 2131165587;

    public static int dp_290 = 2131165588;

    public static int dp_291 = 2131165589;

    public static int dp_292 = 2131165590;

    public static int dp_293 = 2131165591;

    public static int dp_294 = 2131165592;

    public static int dp_295 = 2131165593;

    public static int dp_296 = 2131165594;

    public static int dp_297 = 2131165595;

    public static int dp_298 = 2131165596;

    public static int dp_299 = 2131165597;

    public static int dp_2_5 = 2131165598;

    public static int dp_3 = 2131165599;

    public static int dp_30 = 2131165600;

    public static int dp_300 = 2131165601;

    public static int dp_301 = 2131165602;

    public static int dp_302 = 2131165603;

    public static int dp_303 = 2131165604;

    public static int dp_304 = 2131165605;

    public static int dp_305 = 2131165606;

    public static int dp_306 = 2131165607;

    public static int dp_307 = 2131165608;

    public static int dp_308 = 2131165609;

    public static int dp_309 = 2131165610;

    public static int dp_31 = 2131165611;

    public static int dp_310 = 2131165612;

    public static int dp_311 = 2131165613;

    public static int dp_312 = 2131165614;

    public static int dp_313 = 2131165615;

    public static int dp_314 = 2131165616;

    public static int dp_315 = 2131165617;

    public static int dp_316 = 2131165618;

    public static int dp_317 = 2131165619;

    public static int dp_318 = 2131165620;

    public static int dp_319 = 2131165621;

    public static int dp_32 = 2131165622;

    public static int dp_320 = 2131165623;

    public static int dp_321 = 2131165624;

    public static int dp_322 = 2131165625;

    public static int dp_323 = 2131165626;

    public static int dp_324 = 2131165627;

    public static int dp_325 = 2131165628;

    public static int dp_326 = 2131165629;

    public static int dp_327 = 2131165630;

    public static int dp_328 = 2131165631;

    public static int dp_329 = 2131165632;

    public static int dp_33 = 2131165633;

    public static int dp_330 = 2131165634;

    public static int dp_331 = 2131165635;

    public static int dp_332 = 2131165636;

    public static int dp_333 = 2131165637;

    public static int dp_334 = 2131165638;

    public static int dp_335 = 2131165639;

    public static int dp_336 = 2131165640;

    public static int dp_337 = 2131165641;

    public static int dp_338 = 2131165642;

    public static int dp_339 = 2131165643;

    public static int dp_34 = 2131165644;

    public static int dp_340 = 2131165645;

    public static int dp_341 = 2131165646;

    public static int dp_342 = 2131165647;

    public static int dp_343 = 2131165648;

    public static int dp_344 = 2131165649;

    public static int dp_345 = 2131165650;

    public static int dp_346 = 2131165651;

    public static int dp_347 = 2131165652;

    public static int dp_348 = 2131165653;

    public static int dp_349 = 2131165654;

    public static int dp_35 = 2131165655;

    public static int dp_350 = 2131165656;

    public static int dp_351 = 2131165657;

    public static int dp_352 = 2131165658;

    public static int dp_353 = 2131165659;

    public static int dp_354 = 2131165660;

    public static int dp_355 = 2131165661;

    public static int dp_356 = 2131165662;

    public static int dp_357 = 2131165663;

    public static int dp_358 = 2131165664;

    public static int dp_359 = 2131165665;

    public static int dp_36 = 2131165666;

    public static int dp_360 = 2131165667;

    public static int dp_364 = 2131165668;

    public static int dp_365 = 2131165669;

    public static int dp_37 = 2131165670;

    public static int dp_370 = 2131165671;

    public static int dp_371 = 2131165672;

    public static int dp_38 = 2131165673;

    public static int dp_380 = 2131165674;

    public static int dp_381 = 2131165675;

    public static int dp_384 = 2131165676;

    public static int dp_387 = 2131165677;

    public static int dp_39 = 2131165678;

    public static int dp_3_5 = 2131165679;

    public static int dp_4 = 2131165680;

    public static int dp_40 = 2131165681;

    public static int dp_400 = 2131165682;

    public static int dp_408 = 2131165683;

    public static int dp_41 = 2131165684;

    public static int dp_410 = 2131165685;

    public static int dp_414 = 2131165686;

    public static int dp_416 = 2131165687;

    public static int dp_42 = 2131165688;

    public static int dp_420 = 2131165689;

    public static int dp_422 = 2131165690;

    public static int dp_42_5 = 2131165691;

    public static int dp_43 = 2131165692;

    public static int dp_434 = 2131165693;

    public static int dp_44 = 2131165694;

    public static int dp_443 = 2131165695;

    public static int dp_444 = 2131165696;

    public static int dp_45 = 2131165697;

    public static int dp_46 = 2131165698;

    public static int dp_460 = 2131165699;

    public static int dp_461 = 2131165700;

    public static int dp_47 = 2131165701;

    public static int dp_472 = 2131165702;

    public static int dp_48 = 2131165703;

    public static int dp_480 = 2131165704;

    public static int dp_49 = 2131165705;

    public static int dp_491 = 2131165706;

    public static int dp_4_5 = 2131165707;

    public static int dp_5 = 2131165708;

    public static int dp_50 = 2131165709;

    public static int dp_500 = 2131165710;

    public static int dp_51 = 2131165711;

    public static int dp_510 = 2131165712;

    public static int dp_52 = 2131165713;

    public static int dp_524 = 2131165714;

    public static int dp_53 = 2131165715;

    public static int dp_530 = 2131165716;

    public static int dp_532 = 2131165717;

    public static int dp_54 = 2131165718;

    public static int dp_55 = 2131165719;

    public static int dp_56 = 2131165720;

    public static int dp_563 = 2131165721;

    public static int dp_57 = 2131165722;

    public static int dp_58 = 2131165723;

    public static int dp_59 = 2131165724;

    public static int dp_6 = 2131165725;

    public static int dp_60 = 2131165726;

    public static int dp_600 = 2131165727;

    public static int dp_61 = 2131165728;

    public static int dp_62 = 2131165729;

    public static int dp_63 = 2131165730;

    public static int dp_630 = 2131165731;

    public static int dp_64 = 2131165732;

    public static int dp_640 = 2131165733;

    public static int dp_65 = 2131165734;

    public static int dp_650 = 2131165735;

    public static int dp_66 = 2131165736;

    public static int dp_660 = 2131165737;

    public static int dp_67 = 2131165738;

    public static int dp_68 = 2131165739;

    public static int dp_69 = 2131165740;

    public static int dp_695 = 2131165741;

    public static int dp_7 = 2131165742;

    public static int dp_70 = 2131165743;

    public static int dp_71 = 2131165744;

    public static int dp_72 = 2131165745;

    public static int dp_720 = 2131165746;

    public static int dp_73 = 2131165747;

    public static int dp_74 = 2131165748;

    public static int dp_743 = 2131165749;

    public static int dp_75 = 2131165750;

    public static int dp_76 = 2131165751;

    public static int dp_77 = 2131165752;

    public static int dp_78 = 2131165753;

    public static int dp_781 = 2131165754;

    public static int dp_79 = 2131165755;

    public static int dp_792 = 2131165756;

    public static int dp_7_5 = 2131165757;

    public static int dp_8 = 2131165758;

    public static int dp_80 = 2131165759;

    public static int dp_800 = 2131165760;

    public static int dp_81 = 2131165761;

    public static int dp_82 = 2131165762;

    public static int dp_83 = 2131165763;

    public static int dp_836 = 2131165764;

    public static int dp_84 = 2131165765;

    public static int dp_85 = 2131165766;

    public static int dp_86 = 2131165767;

    public static int dp_87 = 2131165768;

    public static int dp_88 = 2131165769;

    public static int dp_89 = 2131165770;

    public static int dp_9 = 2131165771;

    public static int dp_90 = 2131165772;

    public static int dp_91 = 2131165773;

    public static int dp_92 = 2131165774;

    public static int dp_93 = 2131165775;

    public static int dp_94 = 2131165776;

    public static int dp_95 = 2131165777;

    public static int dp_96 = 2131165778;

    public static int dp_97 = 2131165779;

    public static int dp_98 = 2131165780;

    public static int dp_99 = 2131165781;

    public static int dp_m_1 = 2131165782;

    public static int dp_m_10 = 2131165783;

    public static int dp_m_12 = 2131165784;

    public static int dp_m_2 = 2131165785;

    public static int dp_m_20 = 2131165786;

    public static int dp_m_30 = 2131165787;

    public static int dp_m_5 = 2131165788;

    public static int dp_m_60 = 2131165789;

    public static int dp_m_8 = 2131165790;

    public static int seek_bar_image = 2131166400;

    public static int size_20 = 2131166401;

    public static int size_24 = 2131166402;

    public static int size_28 = 2131166403;

    public static int size_30 = 2131166404;

    public static int size_32 = 2131166405;

    public static int size_36 = 2131166406;

    public static int size_43 = 2131166407;

    public static int size_64 = 2131166408;

    public static int sp_10 = 2131166409;

    public static int sp_11 = 2131166410;

    public static int sp_12 = 2131166411;

    public static int sp_13 = 2131166412;

    public static int sp_14 = 2131166413;

    public static int sp_15 = 2131166414;

    public static int sp_16 = 2131166415;

    public static int sp_17 = 2131166416;

    public static int sp_18 = 2131166417;

    public static int sp_19 = 2131166418;

    public static int sp_20 = 2131166419;

    public static int sp_21 = 2131166420;

    public static int sp_22 = 2131166421;

    public static int sp_23 = 2131166422;

    public static int sp_24 = 2131166423;

    public static int sp_25 = 2131166424;

    public static int sp_28 = 2131166425;

    public static int sp_30 = 2131166426;

    public static int sp_32 = 2131166427;

    public static int sp_34 = 2131166428;

    public static int sp_36 = 2131166429;

    public static int sp_38 = 2131166430;

    public static int sp_40 = 2131166431;

    public static int sp_42 = 2131166432;

    public static int sp_48 = 2131166433;

    public static int sp_6 = 2131166434;

    public static int sp_7 = 2131166435;

    public static int sp_8 = 2131166436;

    public static int sp_9 = 2131166437;

    public static int tv_channel_logo_height = 2131166446;

    public static int tv_channel_logo_width = 2131166447;

    public static int video_progress_dialog_margin_top = 2131166448;

    public static int video_volume_dialog_margin_left = 2131166449;

    private dimen() {}
  }

  public static final class drawable {
    public static int empty_drawable = 2131230935;

    public static int ic_channel = 2131231023;

    public static int ic_launcher_background = 2131231062;

    public static int ic_launcher_foreground = 2131231063;

    public static int ic_lime_layer = 2131231064;

    public static int selector_btn_switch = 2131231375;

    public static int shape_keyboard_back_bg = 2131231380;

    public static int shape_keyboard_back_focus_bg = 2131231381;

    public static int shape_keyboard_bg = 2131231382;

    public static int shape_keyboard_btn_bg = 2131231383;

    public static int video_click_error_selector = 2131231389;

    public static int video_click_pause_selector = 2131231390;

    public static int video_click_play_selector = 2131231391;

    public static int video_dialog_progress = 2131231392;

    public static int video_dialog_progress_bg = 2131231393;

    public static int video_jump_btn_bg = 2131231396;

    public static int video_loading = 2131231397;

    public static int video_progress = 2131231398;

    public static int video_seek_progress = 2131231399;

    public static int video_seek_thumb = 2131231400;

    public static int video_seek_thumb_normal = 2131231401;

    public static int video_seek_thumb_pressed = 2131231402;

    public static int video_title_bg = 2131231403;

    public static int video_volume_progress_bg = 2131231404;

    private drawable() {}
  }

  public static final class id {
    public static int ad_full_id = 2131361869;

    public static int ad_small_id = 2131361875;

    public static int ad_time = 2131361876;

    public static int app_video_brightness = 2131361891;

    public static int app_video_brightness_box = 2131361892;

    public static int app_video_brightness_icon = 2131361893;

    public static int back = 2131361903;

    public static int back_tiny = 2131361906;

    public static int backgroundTouchView = 2131361907;

    public static int bottom_progressbar = 2131361926;

    public static int btnCancel = 2131361931;

    public static int btnConfirm = 2131361932;

    public static int btn_0 = 2131361933;

    public static int btn_1 = 2131361934;

    public static int btn_2 = 2131361935;

    public static int btn_3 = 2131361936;

    public static int btn_4 = 2131361937;

    public static int btn_5 = 2131361938;

    public static int btn_6 = 2131361939;

    public static int btn_7 = 2131361940;

    public static int btn_8 = 2131361941;

    public static int btn_9 = 2131361942;

    public static int btn_A = 2131361943;

    public static int btn_B = 2131361944;

    public static int btn_C = 2131361945;

    public static int btn_D = 2131361946;

    public static int btn_E = 2131361947;

    public static int btn_F = 2131361948;

    public static int btn_G = 2131361949;

    public static int btn_H = 2131361950;

    public static int btn_I = 2131361951;

    public static int btn_J = 2131361952;

    public static int btn_K = 2131361953;

    public static int btn_L = 2131361954;

    public static int btn_M = 2131361955;

    public static int btn_N = 2131361956;

    public static int btn_O = 2131361957;

    public static int btn_P = 2131361958;

    public static int btn_Q = 2131361959;

    public static int btn_R = 2131361960;

    public static int btn_S = 2131361961;

    public static int btn_T = 2131361962;

    public static int btn_U = 2131361963;

    public static int btn_V = 2131361964;

    public static int btn_W = 2131361965;

    public static int btn_X = 2131361966;

    public static int btn_Y = 2131361967;

    public static int btn_Z = 2131361968;

    public static int btn_back = 2131361969;

    public static int clAntiAddiction = 2131362020;

    public static int clCountDown = 2131362021;

    public static int clTimeOutCountDown = 2131362022;

    public static int content = 2131362038;

    public static int contentView = 2131362040;

    public static int current = 2131362049;

    public static int duration_image_tip = 2131362091;

    public static int duration_progressbar = 2131362092;

    public static int fl_1 = 2131362177;

    public static int float_keyboard = 2131362181;

    public static int full_id = 2131362191;

    public static int fullscreen = 2131362192;

    public static int ivLoading = 2131362242;

    public static int iv_bg_def = 2131362243;

    public static int iv_progress = 2131362244;

    public static int iv_window_scan = 2131362245;

    public static int jump_ad = 2131362248;

    public static int keyboard_drawing = 2131362249;

    public static int layout_bottom = 2131362252;

    public static int layout_top = 2131362253;

    public static int llRenewalNotice = 2131362267;

    public static int ll_1 = 2131362268;

    public static int ll_bottom_1 = 2131362269;

    public static int ll_bottom_2 = 2131362270;

    public static int ll_bottom_3 = 2131362271;

    public static int loading = 2131362272;

    public static int loadingVideo = 2131362273;

    public static int lock_screen = 2131362275;

    public static int performanceOverlay = 2131362450;

    public static int preview_layout = 2131362457;

    public static int progress = 2131362458;

    public static int small_close = 2131362539;

    public static int small_id = 2131362540;

    public static int start = 2131362564;

    public static int streamView = 2131362575;

    public static int surface_container = 2131362582;

    public static int text_uuid = 2131362611;

    public static int thumb = 2131362619;

    public static int thumbImage = 2131362620;

    public static int title = 2131362622;

    public static int total = 2131362634;

    public static int tvCountDownTime = 2131362645;

    public static int tvLoading = 2131362646;

    public static int tvTimeExpire = 2131362647;

    public static int tv_current = 2131362648;

    public static int tv_duration = 2131362649;

    public static int tv_msg = 2131362650;

    public static int tv_timeout_hint = 2131362651;

    public static int tv_title = 2131362652;

    public static int tv_window_djs = 2131362653;

    public static int volume_progressbar = 2131362686;

    public static int widget_container = 2131362690;

    private id() {}
  }

  public static final class layout {
    public static int activity_game = 2131558428;

    public static int activity_main = 2131558431;

    public static int dialog_error_altrt = 2131558458;

    public static int dialog_exit = 2131558459;

    public static int dialog_game_conn = 2131558460;

    public static int dialog_game_queuing = 2131558461;

    public static int float_keyboard = 2131558472;

    public static int sample_empty = 2131558564;

    public static int sample_video_land = 2131558565;

    public static int sample_video_normal = 2131558566;

    public static int video_brightness = 2131558571;

    public static int video_layout_ad = 2131558572;

    public static int video_layout_cover = 2131558573;

    public static int video_layout_custom = 2131558574;

    public static int video_layout_normal = 2131558575;

    public static int video_layout_sample_ad = 2131558576;

    public static int video_layout_standard = 2131558577;

    public static int video_progress_dialog = 2131558578;

    public static int video_volume_dialog = 2131558579;

    private layout() {}
  }

  public static final class mipmap {
    public static int bg_app_update = 2131689473;

    public static int bg_game_def = 2131689474;

    public static int bg_game_queue = 2131689475;

    public static int bg_game_queuing = 2131689476;

    public static int bg_time_expires = 2131689477;

    public static int custom_enlarge = 2131689478;

    public static int custom_shrink = 2131689479;

    public static int ic_djs_bg = 2131689480;

    public static int ic_djs_right_bg = 2131689481;

    public static int ic_keyboard_power = 2131689482;

    public static int ic_keyboard_x = 2131689483;

    public static int ic_launcher = 2131689484;

    public static int ic_launcher_round = 2131689485;

    public static int ic_pc_scut = 2131689486;

    public static int ic_pc_scut_foreground = 2131689487;

    public static int ic_window_tip_bg = 2131689488;

    public static int ic_wx_scan_bg = 2131689489;

    public static int icon_arrow_right = 2131689490;

    public static int icon_bg_queue_progress = 2131689491;

    public static int icon_btn_back = 2131689492;

    public static int icon_btn_confirm = 2131689493;

    public static int icon_btn_exit = 2131689494;

    public static int icon_btn_hover = 2131689495;

    public static int icon_btn_normal = 2131689496;

    public static int icon_btn_queueding = 2131689497;

    public static int icon_btn_un_enable = 2131689498;

    public static int icon_dialog_timeout_bg = 2131689499;

    public static int icon_game_again = 2131689500;

    public static int icon_progress = 2131689501;

    public static int icon_timeout_btn = 2131689502;

    public static int lock = 2131689505;

    public static int lololo = 2131689506;

    public static int unlock = 2131689509;

    public static int video_back = 2131689511;

    public static int video_backward_icon = 2131689512;

    public static int video_brightness_6_white_36dp = 2131689513;

    public static int video_enlarge = 2131689514;

    public static int video_error_normal = 2131689515;

    public static int video_error_pressed = 2131689516;

    public static int video_forward_icon = 2131689517;

    public static int video_loading_bg = 2131689518;

    public static int video_pause_normal = 2131689519;

    public static int video_pause_pressed = 2131689520;

    public static int video_play_normal = 2131689521;

    public static int video_play_pressed = 2131689522;

    public static int video_shrink = 2131689523;

    public static int video_small_close = 2131689524;

    public static int video_volume_icon = 2131689525;

    private mipmap() {}
  }

  public static final class raw {
    public static int steam_loading = 2131820544;

    private raw() {}
  }

  public static final class string {
    public static int PromptWhenTheGameStarts = 2131886080;

    public static int addpc_enter_ip = 2131886108;

    public static int addpc_fail = 2131886109;

    public static int addpc_success = 2131886110;

    public static int addpc_unknown_host = 2131886111;

    public static int addpc_wrong_sitelocal = 2131886112;

    public static int again = 2131886113;

    public static int appUpdateVersion = 2131886115;

    public static int applist_connect_msg = 2131886119;

    public static int applist_details_id = 2131886120;

    public static int applist_menu_cancel = 2131886121;

    public static int applist_menu_details = 2131886122;

    public static int applist_menu_hide_app = 2131886123;

    public static int applist_menu_quit = 2131886124;

    public static int applist_menu_quit_and_start = 2131886125;

    public static int applist_menu_resume = 2131886126;

    public static int applist_menu_scut = 2131886127;

    public static int applist_menu_tv_channel = 2131886128;

    public static int applist_quit_app = 2131886129;

    public static int applist_quit_confirmation = 2131886130;

    public static int applist_quit_fail = 2131886131;

    public static int applist_quit_success = 2131886132;

    public static int applist_refresh_error_msg = 2131886133;

    public static int applist_refresh_error_title = 2131886134;

    public static int applist_refresh_msg = 2131886135;

    public static int applist_refresh_title = 2131886136;

    public static int audioconf_51surround = 2131886137;

    public static int audioconf_71surround = 2131886138;

    public static int audioconf_stereo = 2131886139;

    public static int cancel = 2131886147;

    public static int category_advanced_settings = 2131886200;

    public static int category_audio_settings = 2131886201;

    public static int category_basic_settings = 2131886202;

    public static int category_gamepad_settings = 2131886203;

    public static int category_help = 2131886204;

    public static int category_host_settings = 2131886205;

    public static int category_input_settings = 2131886206;

    public static int category_on_screen_controls_settings = 2131886207;

    public static int category_ui_settings = 2131886208;

    public static int check_ports_msg = 2131886212;

    public static int confirm = 2131886232;

    public static int confirmExitApp = 2131886233;

    public static int conn_client_latency = 2131886234;

    public static int conn_client_latency_hw = 2131886235;

    public static int conn_error_msg = 2131886236;

    public static int conn_error_title = 2131886237;

    public static int conn_establishing_msg = 2131886238;

    public static int conn_establishing_title = 2131886239;

    public static int conn_game_404_errorMsg = 2131886240;

    public static int conn_hardware_latency = 2131886241;

    public static int conn_launcher_error_msg = 2131886242;

    public static int conn_metered = 2131886243;

    public static int conn_starting = 2131886244;

    public static int conn_sunshine_error = 2131886245;

    public static int conn_terminated_msg = 2131886246;

    public static int conn_terminated_title = 2131886247;

    public static int conn_vm_game_error = 2131886248;

    public static int defperf_overlay_incomingfps = 2131886251;

    public static int defperf_overlay_netlatency = 2131886252;

    public static int delete_pc_msg = 2131886253;

    public static int device_has_multi_exit_ip = 2131886254;

    public static int dialog_text_reset_osc = 2131886255;

    public static int dialog_title_osc_opacity = 2131886256;

    public static int dialog_title_reset_osc = 2131886257;

    public static int early_termination_error = 2131886258;

    public static int error_404 = 2131886259;

    public static int error_manager_not_running = 2131886262;

    public static int error_pc_offline = 2131886263;

    public static int error_unknown_host = 2131886264;

    public static int error_usb_prohibited = 2131886265;

    public static int exitApp = 2131886266;

    public static int exitTheQueue = 2131886267;

    public static int failedToMatchServer = 2131886324;

    public static int fps_120 = 2131886325;

    public static int fps_30 = 2131886326;

    public static int fps_60 = 2131886327;

    public static int fps_90 = 2131886328;

    public static int fps_suffix_fps = 2131886329;

    public static int frame_conversion_error = 2131886330;

    public static int gameCountDownTime = 2131886331;

    public static int gameIdNotEmpty = 2131886332;

    public static int gameIsAboutToLoad = 2131886333;

    public static int gameLoading = 2131886334;

    public static int gameModelNotEmpty = 2131886335;

    public static int gameNameNotEmpty = 2131886336;

    public static int gameQueueing = 2131886337;

    public static int gameQueueingStart = 2131886338;

    public static int gameTimeOutHint = 2131886339;

    public static int game_timeout_queue = 2131886340;

    public static int goBack = 2131886341;

    public static int gotoBackActivity = 2131886342;

    public static int help = 2131886343;

    public static int help_loading_msg = 2131886344;

    public static int help_loading_title = 2131886345;

    public static int ipNotNull = 2131886349;

    public static int ip_hint = 2131886350;

    public static int jump_ad = 2131886352;

    public static int loadingStr = 2131886362;

    public static int lost_connection = 2131886365;

    public static int message_decoding_error = 2131886406;

    public static int message_decoding_reset = 2131886407;

    public static int msg_add_pc = 2131886433;

    public static int netError = 2131886496;

    public static int nettest_text_blocked = 2131886497;

    public static int nettest_text_failure = 2131886498;

    public static int nettest_text_inconclusive = 2131886499;

    public static int nettest_text_success = 2131886500;

    public static int nettest_text_waiting = 2131886501;

    public static int nettest_title_done = 2131886502;

    public static int nettest_title_waiting = 2131886503;

    public static int no = 2131886504;

    public static int noNet = 2131886505;

    public static int no_frame_received_error = 2131886506;

    public static int no_net = 2131886507;

    public static int no_url = 2131886508;

    public static int no_video_received_error = 2131886509;

    public static int pacing_balanced = 2131886510;

    public static int pacing_balanced_alt = 2131886511;

    public static int pacing_latency = 2131886512;

    public static int pacing_smoothness = 2131886513;

    public static int packetTimeTimeExpire = 2131886514;

    public static int pair_already_in_progress = 2131886515;

    public static int pair_fail = 2131886516;

    public static int pair_incorrect_pin = 2131886517;

    public static int pair_pairing_help = 2131886518;

    public static int pair_pairing_msg = 2131886519;

    public static int pair_pairing_title = 2131886520;

    public static int pair_pc_ingame = 2131886521;

    public static int pair_pc_offline = 2131886522;

    public static int pairing = 2131886523;

    public static int pcview_menu_app_list = 2131886529;

    public static int pcview_menu_delete_pc = 2131886530;

    public static int pcview_menu_details = 2131886531;

    public static int pcview_menu_eol = 2131886532;

    public static int pcview_menu_header_offline = 2131886533;

    public static int pcview_menu_header_online = 2131886534;

    public static int pcview_menu_header_unknown = 2131886535;

    public static int pcview_menu_pair_pc = 2131886536;

    public static int pcview_menu_send_wol = 2131886537;

    public static int pcview_menu_test_network = 2131886538;

    public static int pcview_menu_unpair_pc = 2131886539;

    public static int perf_overlay_decoder = 2131886540;

    public static int perf_overlay_dectime = 2131886541;

    public static int perf_overlay_hostprocessinglatency = 2131886542;

    public static int perf_overlay_incomingfps = 2131886543;

    public static int perf_overlay_netdrops = 2131886544;

    public static int perf_overlay_netlatency = 2131886545;

    public static int perf_overlay_renderingfps = 2131886546;

    public static int perf_overlay_streamdetails = 2131886547;

    public static int poor_connection_msg = 2131886548;

    public static int portNotNUll = 2131886549;

    public static int queuedSuccess = 2131886550;

    public static int queuing = 2131886551;

    public static int queuingToEnter = 2131886552;

    public static int resolution_1080p = 2131886553;

    public static int resolution_1440p = 2131886554;

    public static int resolution_360p = 2131886555;

    public static int resolution_480p = 2131886556;

    public static int resolution_4k = 2131886557;

    public static int resolution_720p = 2131886558;

    public static int resolution_prefix_native = 2131886559;

    public static int resolution_prefix_native_fullscreen = 2131886560;

    public static int resolution_prefix_native_landscape = 2131886561;

    public static int resolution_prefix_native_portrait = 2131886562;

    public static int saHelperInitError = 2131886563;

    public static int scut_deleted_pc = 2131886564;

    public static int scut_invalid_app_id = 2131886565;

    public static int scut_invalid_uuid = 2131886566;

    public static int scut_not_paired = 2131886567;

    public static int scut_pc_not_found = 2131886568;

    public static int searching_pc = 2131886571;

    public static int slow_connection_msg = 2131886576;

    public static int steamAppIdNotEmpty = 2131886578;

    public static int suffix_osc_opacity = 2131886579;

    public static int suffix_seekbar_bitrate_mbps = 2131886580;

    public static int suffix_seekbar_deadzone = 2131886581;

    public static int summary_audio_config_list = 2131886582;

    public static int summary_checkbox_absolute_mouse_mode = 2131886583;

    public static int summary_checkbox_disable_warnings = 2131886584;

    public static int summary_checkbox_enable_audiofx = 2131886585;

    public static int summary_checkbox_enable_pip = 2131886586;

    public static int summary_checkbox_enable_sops = 2131886587;

    public static int summary_checkbox_flip_face_buttons = 2131886588;

    public static int summary_checkbox_gamepad_motion_sensors = 2131886589;

    public static int summary_checkbox_gamepad_touchpad_as_mouse = 2131886590;

    public static int summary_checkbox_host_audio = 2131886591;

    public static int summary_checkbox_mouse_emulation = 2131886592;

    public static int summary_checkbox_mouse_nav_buttons = 2131886593;

    public static int summary_checkbox_multi_controller = 2131886594;

    public static int summary_checkbox_reduce_refresh_rate = 2131886595;

    public static int summary_checkbox_show_onscreen_controls = 2131886596;

    public static int summary_checkbox_small_icon_mode = 2131886597;

    public static int summary_checkbox_touchscreen_trackpad = 2131886598;

    public static int summary_checkbox_usb_bind_all = 2131886599;

    public static int summary_checkbox_vibrate_fallback = 2131886600;

    public static int summary_checkbox_vibrate_osc = 2131886601;

    public static int summary_checkbox_xb1_driver = 2131886602;

    public static int summary_disable_frame_drop = 2131886603;

    public static int summary_enable_hdr = 2131886604;

    public static int summary_enable_perf_overlay = 2131886605;

    public static int summary_enable_post_stream_toast = 2131886606;

    public static int summary_fps_list = 2131886607;

    public static int summary_frame_pacing = 2131886608;

    public static int summary_full_range = 2131886609;

    public static int summary_language_list = 2131886610;

    public static int summary_only_l3r3 = 2131886611;

    public static int summary_osc_opacity = 2131886612;

    public static int summary_privacy_policy = 2131886613;

    public static int summary_reset_osc = 2131886614;

    public static int summary_resolution_list = 2131886615;

    public static int summary_seekbar_bitrate = 2131886616;

    public static int summary_seekbar_deadzone = 2131886617;

    public static int summary_setup_guide = 2131886618;

    public static int summary_troubleshooting = 2131886619;

    public static int summary_unlock_fps = 2131886620;

    public static int summary_video_format = 2131886621;

    public static int text_native_res_dialog = 2131886622;

    public static int timeOutHintTitle = 2131886623;

    public static int time_expired = 2131886624;

    public static int tips_not_wifi = 2131886625;

    public static int tips_not_wifi_cancel = 2131886626;

    public static int tips_not_wifi_confirm = 2131886627;

    public static int title_add_pc = 2131886628;

    public static int title_audio_config_list = 2131886629;

    public static int title_checkbox_absolute_mouse_mode = 2131886630;

    public static int title_checkbox_disable_warnings = 2131886631;

    public static int title_checkbox_enable_audiofx = 2131886632;

    public static int title_checkbox_enable_pip = 2131886633;

    public static int title_checkbox_enable_sops = 2131886634;

    public static int title_checkbox_flip_face_buttons = 2131886635;

    public static int title_checkbox_gamepad_motion_sensors = 2131886636;

    public static int title_checkbox_gamepad_touchpad_as_mouse = 2131886637;

    public static int title_checkbox_host_audio = 2131886638;

    public static int title_checkbox_mouse_emulation = 2131886639;

    public static int title_checkbox_mouse_nav_buttons = 2131886640;

    public static int title_checkbox_multi_controller = 2131886641;

    public static int title_checkbox_reduce_refresh_rate = 2131886642;

    public static int title_checkbox_show_onscreen_controls = 2131886643;

    public static int title_checkbox_small_icon_mode = 2131886644;

    public static int title_checkbox_stretch_video = 2131886645;

    public static int title_checkbox_touchscreen_trackpad = 2131886646;

    public static int title_checkbox_usb_bind_all = 2131886647;

    public static int title_checkbox_vibrate_fallback = 2131886648;

    public static int title_checkbox_vibrate_osc = 2131886649;

    public static int title_checkbox_xb1_driver = 2131886650;

    public static int title_decoding_error = 2131886651;

    public static int title_decoding_reset = 2131886652;

    public static int title_details = 2131886653;

    public static int title_disable_frame_drop = 2131886654;

    public static int title_enable_hdr = 2131886655;

    public static int title_enable_perf_overlay = 2131886656;

    public static int title_enable_post_stream_toast = 2131886657;

    public static int title_fps_list = 2131886658;

    public static int title_frame_pacing = 2131886659;

    public static int title_full_range = 2131886660;

    public static int title_language_list = 2131886661;

    public static int title_native_fps_dialog = 2131886662;

    public static int title_native_res_dialog = 2131886663;

    public static int title_only_l3r3 = 2131886664;

    public static int title_osc_opacity = 2131886665;

    public static int title_privacy_policy = 2131886666;

    public static int title_reset_osc = 2131886667;

    public static int title_resolution_list = 2131886668;

    public static int title_seekbar_bitrate = 2131886669;

    public static int title_seekbar_deadzone = 2131886670;

    public static int title_setup_guide = 2131886671;

    public static int title_troubleshooting = 2131886672;

    public static int title_unlock_fps = 2131886673;

    public static int title_video_format = 2131886674;

    public static int toast_reset_osc_success = 2131886675;

    public static int unable_to_pin_shortcut = 2131886676;

    public static int unpair_error = 2131886677;

    public static int unpair_fail = 2131886678;

    public static int unpair_success = 2131886679;

    public static int unpairing = 2131886680;

    public static int video_decoder_init_failed = 2131886681;

    public static int videoformat_auto = 2131886682;

    public static int videoformat_av1always = 2131886683;

    public static int videoformat_h264always = 2131886684;

    public static int videoformat_hevcalways = 2131886685;

    public static int wol_fail = 2131886686;

    public static int wol_no_mac = 2131886687;

    public static int wol_pc_online = 2131886688;

    public static int wol_waking_msg = 2131886689;

    public static int wol_waking_pc = 2131886690;

    public static int yes = 2131886691;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2131951625;

    public static int BaseDialog = 2131951899;

    public static int Base_Theme_GameSdk = 2131951704;

    public static int CustomDialog = 2131951908;

    public static int CustomProgressDialog = 2131951909;

    public static int StreamBaseTheme = 2131952046;

    public static int StreamTheme = 2131952047;

    public static int Theme_GameSdk = 2131952218;

    public static int video_popup_toast_anim = 2131952787;

    public static int video_style_dialog_progress = 2131952788;

    public static int video_vertical_progressBar = 2131952789;

    private style() {}
  }

  public static final class styleable {
    public static int[] download = new int[] {2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999};

    public static int download_download_bg_line_color = 0;

    public static int download_download_bg_line_width = 1;

    public static int download_download_line_color = 2;

    public static int download_download_line_width = 3;

    public static int download_download_text_color = 4;

    public static int download_download_text_size = 5;

    public static int[] play = new int[] {2130969532, 2130969533, 2130969534, 2130969535};

    public static int play_play_bg_line_color = 0;

    public static int play_play_bg_line_width = 1;

    public static int play_play_line_color = 2;

    public static int play_play_line_width = 3;

    private styleable() {}
  }

  public static final class xml {
    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082689;

    public static int network_security_config = 2132082690;

    private xml() {}
  }
}
