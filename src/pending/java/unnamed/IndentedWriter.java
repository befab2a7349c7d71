package unnamed;

/**
 * Writer that tracks a nesting level. a() raises the level and k() lowers it, and j() writes one
 * space. b() writes "\n" and then json.a.g once per level: with a two-space json.a.g, level 2
 * gives a newline plus four spaces.
 */
public final class IndentedWriter extends n40 {
    public final JsonFormat json;
    public int level = 0;

    public IndentedWriter(nq1 writer, JsonFormat jsonFormat) {
        super(writer);
        xm1.f(jsonFormat, "json");
        this.json = jsonFormat;
    }

    @Override // unnamed.n40
    public final void a() {
        this.b = true;
        this.level++;
    }

    @Override // unnamed.n40
    public final void b() {
        this.b = false;
        g("\n");
        int i = this.level;
        for (int i2 = 0; i2 < i; i2++) {
            g(this.json.a.g);
        }
    }

    @Override // unnamed.n40
    public final void j() {
        d(' ');
    }

    @Override // unnamed.n40
    public final void k() {
        this.level--;
    }
}
