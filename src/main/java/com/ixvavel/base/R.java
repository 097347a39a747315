package com.ixvavel.base;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int alpha_in = 2130771980;
        public static final int alpha_out = 2130771981;

        private anim() {
        }
    }

    public static final class id {
        public static final int error_parent = 2131296584;
        public static final int loadingIv = 2131296793;
        public static final int loadingTv = 2131296794;
        public static final int tv_message = 2131297231;
        public static final int tv_retry = 2131297239;
        public static final int wrap_content = 2131297315;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_loading = 2131492941;
        public static final int view_error_state = 2131493140;

        private layout() {
        }
    }

    public static final class string {
        public static final int def_error_net_sub_title = 2131689528;
        public static final int def_error_net_title = 2131689529;

        private string() {
        }
    }

    public static final class drawable {
        public static final int icon_def_error = 2131230906;
        public static final int icon_def_image = 2131230907;
        public static final int icon_def_image2 = 2131230908;
        public static final int loading = 2131231044;

        private drawable() {
        }
    }

    public static final class color {
        public static final int color_thirty_334466 = 2131099777;
        public static final int transparent = 2131100358;
        public static final int white = 2131100359;

        private color() {
        }
    }

    public static final class style {
        public static final int AlphaAnimDialog = 2131755011;
        public static final int NoAnimDialog = 2131755334;
        public static final int ViewerDialogBase = 2131755719;

        private style() {
        }
    }

    public static final class attr {
        public static final int columnWidth = 2130968833;
        public static final int focusOutEnd = 2130969019;
        public static final int focusOutFront = 2130969020;
        public static final int focusOutSideEnd = 2130969021;
        public static final int focusOutSideStart = 2130969022;
        public static final int horizontalMargin = 2130969090;
        public static final int numberOfColumns = 2130969357;
        public static final int numberOfRows = 2130969358;
        public static final int pal_space_Horizontal = 2130969377;
        public static final int pal_space_bottom = 2130969378;
        public static final int pal_space_left = 2130969379;
        public static final int pal_space_right = 2130969380;
        public static final int pal_space_top = 2130969381;
        public static final int pal_space_vertical = 2130969382;
        public static final int rowHeight = 2130969453;
        public static final int verticalMargin = 2130969706;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] BaseGridView;
        public static final int BaseGridView_pal_space_Horizontal = 0;
        public static final int BaseGridView_pal_space_bottom = 1;
        public static final int BaseGridView_pal_space_left = 2;
        public static final int BaseGridView_pal_space_right = 3;
        public static final int BaseGridView_pal_space_top = 4;
        public static final int BaseGridView_pal_space_vertical = 5;
        public static final int[] lbBaseGridView;
        public static final int lbBaseGridView_android_gravity = 0;
        public static final int lbBaseGridView_android_horizontalSpacing = 1;
        public static final int lbBaseGridView_android_verticalSpacing = 2;
        public static final int lbBaseGridView_focusOutEnd = 3;
        public static final int lbBaseGridView_focusOutFront = 4;
        public static final int lbBaseGridView_focusOutSideEnd = 5;
        public static final int lbBaseGridView_focusOutSideStart = 6;
        public static final int lbBaseGridView_horizontalMargin = 7;
        public static final int lbBaseGridView_verticalMargin = 8;
        public static final int[] lbHorizontalGridView;
        public static final int lbHorizontalGridView_numberOfRows = 0;
        public static final int lbHorizontalGridView_rowHeight = 1;
        public static final int[] lbVerticalGridView;
        public static final int lbVerticalGridView_columnWidth = 0;
        public static final int lbVerticalGridView_numberOfColumns = 1;

        static {
            BaseGridView = new int[]{2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382};
            lbBaseGridView = new int[]{16842927, 16843028, 16843029, 2130969019, 2130969020, 2130969021, 2130969022, 2130969090, 2130969706};
            lbHorizontalGridView = new int[]{2130969358, 2130969453};
            lbVerticalGridView = new int[]{2130968833, 2130969357};
        }

        private styleable() {
        }
    }
}
