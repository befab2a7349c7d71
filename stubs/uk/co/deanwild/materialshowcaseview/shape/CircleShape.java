// Stand-in for MaterialShowcaseView's CircleShape around a target; keeps the target and padding.
package uk.co.deanwild.materialshowcaseview.shape;

public class CircleShape implements Shape {
    public final Object target;
    public int padding;

    public CircleShape(Object target) {
        this.target = target;
    }

    @Override
    public void a(int padding) {
        this.padding = padding;
    }
}
