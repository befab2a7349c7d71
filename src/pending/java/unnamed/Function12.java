package unnamed;

/** 인터페이스 (12개 매개변수의 리턴 타입) */
public interface Function12<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> extends Function2<R> {
}
