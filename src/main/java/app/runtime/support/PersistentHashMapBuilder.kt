/*
 * A mutable map of StateKey to StateValue, edited in place on a trie root taken from a
 * PersistentHashMapSnapshot. Each write calls a TrieNode method with this builder and stores the
 * returned node as the new root, falling back to TrieNode.e when no node comes back. Puts and key
 * removals read replacedValue after the trie call. build turns the current root back into a
 * snapshot.
 */
package app.runtime.support

import immutable.MapView
import immutable.PersistentMap
import immutable.TrieNode
import immutable.ValuesCollection
import mutation.ChangeCounter
import mutation.OwnershipToken
import runtime.StateKey
import runtime.StateValue

@Suppress("UNCHECKED_CAST")
class PersistentHashMapBuilder(t: PersistentHashMapSnapshot) :
    AbstractMutableMap<StateKey, StateValue>() {
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    var modCount: Int = 0
        private set

    var ownership = OwnershipToken()
        private set

    var root: TrieNode = t.o
        private set

    override var size: Int = t.p
        private set

    var replacedValue: StateValue? = null

    private var snapshot: PersistentHashMapSnapshot = t

    /**
     * Returns true only when size differs after the trie call.
     */
    override fun remove(key: StateKey, value: StateValue): Boolean {
        val oldSize = size
        val newRoot = root.o(key.hashCode(), key, value, 0, this)
        root = newRoot ?: TrieNode.e
        return oldSize != size
    }

    override fun putAll(from: Map<out StateKey, StateValue>) {
        val otherPMap = from as? PersistentMap<StateKey, StateValue>
            ?: (from as? PersistentHashMapBuilder)?.build()

        // Maps that are neither persistent maps nor builders take the per-entry path of
        // AbstractMutableMap.
        if (otherPMap != null) {
            val baseSize = size
            val diff = ChangeCounter()
            val newRoot =
                root.m(otherPMap.o as TrieNode, 0, diff, this)
            root = newRoot
            // Size grows by the other map's size minus diff.count: base 3, other 4 and count 2
            // give 5.
            val sizeDelta = otherPMap.p - diff.count
            val newSize = baseSize + sizeDelta
            if (baseSize != newSize) updateSize(newSize)
        } else super.putAll(from)
    }

    override fun remove(key: StateKey) = removeFromTrie(key) as StateValue?

    override fun clear() {
        root = TrieNode.e
        updateSize(0)
    }

    override fun put(key: StateKey, value: StateValue): StateValue? {
        // Cleared first so that only a value set during this call is returned.
        replacedValue = null
        root = root.l(key.hashCode(), key, value, 0, this)
        return replacedValue
    }

    override fun get(key: StateKey): StateValue? = getValueFromTrie(key) as StateValue?

    override fun getOrDefault(key: StateKey, defaultValue: StateValue): StateValue =
        super.getOrDefault(key, defaultValue)

    override fun containsKey(key: StateKey) = containsKeyInTrie(key)

    override fun containsValue(value: StateValue) = super.containsValue(value)

    /**
     * Returns the cached snapshot while root is the same instance. Otherwise it makes a fresh
     * OwnershipToken and caches the new snapshot.
     */
    internal fun build(): PersistentHashMapSnapshot =
        if (root === snapshot.o) {
            snapshot
        } else {
            ownership = OwnershipToken()
            PersistentHashMapSnapshot(root, size).also { snapshot = it }
        }

    private fun containsKeyInTrie(key: StateKey) = root.d(key.hashCode(), 0, key)

    private fun getValueFromTrie(key: StateKey) = root.g(key.hashCode(), 0, key)

    private fun removeFromTrie(key: StateKey): StateValue? {
        replacedValue = null

        val newRoot = root.n(key.hashCode(), key, 0, this)
        root = newRoot ?: TrieNode.e

        return replacedValue
    }


    /**
     * Every size change made through here also bumps modCount.
     */
    fun updateSize(s: Int) {
        size = s
        modCount++
    }

    override val entries: MutableSet<MutableMap.MutableEntry<StateKey, StateValue>>
        get() {
            return MapView<StateKey, StateValue>(0, this)
        }

    override val keys: MutableSet<StateKey>
        get() {
            return MapView<StateKey, StateValue>(1, this)
        }


    override val values: MutableCollection<StateValue>
        get() {
            return ValuesCollection(this)
        }
}
