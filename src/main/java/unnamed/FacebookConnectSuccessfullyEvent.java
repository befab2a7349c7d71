package unnamed;

/** EventBus event of the gift module. */
public class FacebookConnectSuccessfullyEvent {
    
}
