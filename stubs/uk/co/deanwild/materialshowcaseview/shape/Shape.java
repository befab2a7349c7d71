// Stand-in for MaterialShowcaseView's Shape (a(padding) is the shrunk setPadding).
package uk.co.deanwild.materialshowcaseview.shape;

public interface Shape {
    void a(int padding);
}
