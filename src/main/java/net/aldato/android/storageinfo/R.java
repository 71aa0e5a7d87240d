package net.aldato.android.storageinfo;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int LinearLayout01=0x7f060004;
        public static final int RelativeLayout01=0x7f060007;
        public static final int about_btn_market=0x7f060006;
        public static final int about_btn_website=0x7f060005;
        public static final int about_tv_title=0x7f060000;
        public static final int about_tv_version=0x7f060001;
        public static final int about_tv_who_made_this=0x7f060002;
        public static final int babble=0x7f060003;
        public static final int external_holder=0x7f06000f;
        public static final int internal_holder=0x7f06000e;
        public static final int lbl_external=0x7f060009;
        public static final int lbl_external_free=0x7f06000d;
        public static final int lbl_external_total=0x7f06000c;
        public static final int lbl_internal=0x7f060008;
        public static final int lbl_internal_free=0x7f06000b;
        public static final int lbl_internal_total=0x7f06000a;
    }
    public static final class layout {
        public static final int about_layout=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class string {
        public static final int about_btn_market=0x7f04000b;
        public static final int about_btn_website=0x7f04000a;
        public static final int about_tv_babble=0x7f040008;
        public static final int about_tv_title=0x7f040004;
        public static final int about_tv_website=0x7f040006;
        public static final int about_tv_who_made_this=0x7f040007;
        public static final int app_name=0x7f040001;
        public static final int btn_refresh=0x7f040009;
        public static final int hello=0x7f040000;
        public static final int lbl_external=0x7f040003;
        public static final int lbl_internal=0x7f040002;
        public static final int version=0x7f040005;
    }
}
