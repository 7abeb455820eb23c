package unnamed;

public interface ItemDataHolder {
   Candidate2 getItemData();

   void setItemData(Candidate2 itemData);
}
