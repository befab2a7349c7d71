// Stand-in for MaterialShowcaseView's circular reveal animation factory (shrunk name f); the
// stand-in view does not animate.
package uk.co.deanwild.materialshowcaseview;

public class f {
}
