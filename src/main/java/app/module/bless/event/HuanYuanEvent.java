package app.module.bless.event;

/** Posted on EventBus when a blessing was redeemed (还愿); type is the blessing tab to show. */
public class HuanYuanEvent {
    private final int type;

    public HuanYuanEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
