// Stand-in for MaterialShowcaseView's fade animation factory (shrunk name c); the stand-in view
// does not animate.
package uk.co.deanwild.materialshowcaseview;

public class c {
}
