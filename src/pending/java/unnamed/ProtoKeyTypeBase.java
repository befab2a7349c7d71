/*
 * Generic base that records a parameters class and a serialisation class. The one-argument
 * constructor sets the serialisation class to EmptyCallback2 through an unchecked cast, whatever
 * SerializationT is. The no-argument constructor always throws.
 */
package unnamed;

public abstract class ProtoKeyTypeBase<ParametersT extends BackgroundTask, SerializationT extends KeyFormatProto> {
  public final Class<ParametersT> parametersClass;
  public final Class<SerializationT> serializationClass;

  public ProtoKeyTypeBase(Class<ParametersT> parametersClass) {
    this.parametersClass = parametersClass;
    this.serializationClass = (Class<SerializationT>) (Class) EmptyCallback2.class;
  }

  public ProtoKeyTypeBase() {
    throw null;
  }

}
