/*
 * Holds attribute resource ids and a styleable array for a ball-pulse footer; each index constant
 * gives its attribute's position within BallPulseFooter.
 */
package app.ui.refresh;

public final class RefreshR {
    
    private RefreshR() {
    }

    
    public static final class Attr {
        public static final int srlAnimatingColor = 2130969640;
        public static final int srlClassicsSpinnerStyle = 2130969641;
        public static final int srlNormalColor = 2130969682;

        private Attr() {
        }
    }

    
    public static final class Styleable {
        /**
         * Order matters: position 0 holds srlAnimatingColor's id to match
         * BallPulseFooter_srlAnimatingColor = 0, so reordering breaks the index lookups.
         */
        public static final int[] BallPulseFooter = {
                2130969640,
                2130969641,
                2130969682
        };
        public static final int BallPulseFooter_srlAnimatingColor = 0;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 1;
        public static final int BallPulseFooter_srlNormalColor = 2;

        private Styleable() {
        }
    }
}
