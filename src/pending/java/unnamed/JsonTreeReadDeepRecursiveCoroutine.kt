package unnamed

// Reads one element by the lexer's next token; objects recurse through the deep-recursive scope.
suspend fun readDeepRecursive(reader: JsonTreeReader, scope: DeepRecursiveScope<Unit, zo1>): zo1 {
    val t = reader.a.t().toInt()
    // Any token code other than 6, 8, 1 or 0 goes to the unexpected-token message.
    return when (t) {
        6 -> JsonTreeReader.a(reader, scope)
        8 -> reader.c()
        1 -> reader.d(true)
        0 -> reader.d(false)
        else -> reader.a.p("Can't begin reading element, unexpected token")
    }
}
