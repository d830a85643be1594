/*
 * Holds a flat table of named int constants, one per name, laid out as an unbroken run of
 * consecutive values from 2131558400 to 2131558459 in declaration order. Sixty fields are
 * declared. All but one are compile-time constants. ic_logo alone gets its value in the static
 * block, and that value fills the one slot the field initializers skip.
 */
package com.tools.box;

public final class MipmapIds {
   /**
    * Start of the run. Each following field is one greater, so arrow_white_img is 2131558401 and
    * zhinanzhen_icon, the sixtieth field, is 2131558400 + 59 = 2131558459.
    */
   public static final int arrow_right = 2131558400;
   public static final int arrow_white_img = 2131558401;
   public static final int bangong_icon = 2131558402;
   public static final int bg = 2131558403;
   public static final int bg_color_icon = 2131558404;
   public static final int bg_img = 2131558405;
   public static final int bi_icon = 2131558406;
   public static final int botany_banner = 2131558407;
   public static final int car_card_icon = 2131558408;
   public static final int car_detection_icon = 2131558409;
   public static final int car_jiance_icon = 2131558410;
   public static final int cliear_iocn = 2131558411;
   public static final int color_search_icon = 2131558412;
   public static final int colors_img = 2131558413;
   public static final int delete_icon = 2131558414;
   public static final int drawer_icon = 2131558415;
   public static final int eat_icon = 2131558416;
   public static final int gangao_icon = 2131558417;
   public static final int home_icon_default = 2131558418;
   public static final int home_icon_true = 2131558419;
   public static final int ic_launcher = 2131558420;
   public static final int ic_launcher_round = 2131558421;
   /**
    * Blank final set only in the static block, so unlike its neighbours it is not a compile-time
    * constant. javac will not inline it into other classes, and it cannot be used as a switch case
    * label.
    */
   public static final int ic_logo;
   /**
    * Resumes the run at 2131558423, leaving 2131558422 for ic_logo.
    */
   public static final int icon_setting = 2131558423;
   public static final int img_muyu = 2131558424;
   public static final int iv_back = 2131558425;
   public static final int jisuanqi_icon = 2131558426;
   public static final int main_tools_iocn = 2131558427;
   public static final int main_tools_true = 2131558428;
   public static final int meimei_topitem_bg = 2131558429;
   public static final int mine_icon_default = 2131558430;
   public static final int mine_icon_true = 2131558431;
   public static final int more_icon = 2131558432;
   public static final int muyu_icon = 2131558433;
   public static final int muyu_icon_true = 2131558434;
   public static final int num_shibie_icon = 2131558435;
   public static final int or_code_icon = 2131558436;
   public static final int paomadeng_icon = 2131558437;
   public static final int pic_get_color = 2131558438;
   public static final int pic_quwu_icon = 2131558439;
   public static final int pic_shuiying_icon = 2131558440;
   public static final int pic_yasuo_icon = 2131558441;
   public static final int qr_code_img = 2131558442;
   public static final int quchu_shuiying_banner_img = 2131558443;
   public static final int quwu_img_icon = 2131558444;
   public static final int run_icon = 2131558445;
   public static final int save_img = 2131558446;
   public static final int setting_icon = 2131558447;
   public static final int setting_icon_true = 2131558448;
   public static final int shuiyinguanli_icon = 2131558449;
   public static final int size_img = 2131558450;
   public static final int splash_img = 2131558451;
   public static final int taiwan_card_icon = 2131558452;
   public static final int text_shibie_icon = 2131558453;
   public static final int top_layout_img = 2131558454;
   public static final int words_banner = 2131558455;
   public static final int xiangpica_icon = 2131558456;
   public static final int xin_icon = 2131558457;
   public static final int yasuo_icon = 2131558458;
   public static final int zhinanzhen_icon = 2131558459;

   static {
      // Runs once when the class is initialized, giving ic_logo the value between
      // ic_launcher_round (2131558421) and icon_setting (2131558423), so no two fields share a
      // value.
      ic_logo = 2131558422;
   }
}
